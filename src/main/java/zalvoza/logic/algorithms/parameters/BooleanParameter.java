/*
 * Boolean form field; name, label, default and current value all come from SimpleParameter.
 */
package zalvoza.logic.algorithms.parameters;

/** Parâmetro booleano. */
public final class BooleanParameter extends SimpleParameter<Boolean> {
	/** Constrói o parâmetro. */
	public BooleanParameter(final String name, final String label, final Boolean defaultValue) {
		super(name, label, defaultValue);
	}
}
