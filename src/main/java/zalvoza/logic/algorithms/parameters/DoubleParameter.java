package zalvoza.logic.algorithms.parameters;

/** Parâmetro de valor real. */
public final class DoubleParameter extends SimpleParameter<Double> {
	/** Constrói o parâmetro. */
	public DoubleParameter(final String name, final String label, final Double defaultValue) {
		// No range is kept; any Double, including null, is accepted.
		super(name, label, defaultValue);
	}
}
