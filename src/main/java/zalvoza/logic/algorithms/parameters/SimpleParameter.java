package zalvoza.logic.algorithms.parameters;

/** Campo do formulário do algoritmo: tem título, valor padrão e valor atual.
 * @param <V> tipo do valor do parâmetro.
 */
public abstract class SimpleParameter<V> extends Parameter<V> {
	private String label;
	private boolean enabled = true;
	private V defaultValue;
	private V value;

	/** Constrói o parâmetro habilitado, com o valor atual igual ao valor padrão. */
	protected SimpleParameter(final String name, final String label, final V defaultValue) {
		super(name);
		this.label = label;
		this.defaultValue = defaultValue;
		// The current value starts as the same object as the default. A later setDefaultValue
		// leaves the current value unchanged.
		this.value = defaultValue;
	}

	/** Recupera o título do parâmetro. */
	public final String getLabel() {
		return label;
	}

	/** Altera o título do parâmetro. */
	public final void setLabel(final String label) {
		this.label = label;
	}

	/** Indica se o parâmetro está habilitado. */
	public final boolean isEnabled() {
		return enabled;
	}

	/** Habilita ou desabilita o parâmetro. */
	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/** Recupera o valor padrão do parâmetro. */
	public final V getDefaultValue() {
		return defaultValue;
	}

	/** Altera o valor padrão do parâmetro. */
	public final void setDefaultValue(final V defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** Recupera o valor atual do parâmetro. */
	public final V getValue() {
		return value;
	}

	/** Altera o valor atual do parâmetro. */
	public final void setValue(final V value) {
		// Stored as given: no null, range or item check is made here.
		this.value = value;
	}
}
