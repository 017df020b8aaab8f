package zalvoza.logic.algorithms.parameters;

/** Parâmetro de valor inteiro, com mínimo e máximo opcionais (null: sem limite). */
public final class IntegerParameter extends SimpleParameter<Integer> {
	/**
	 * Both limits start null and are only stored. setValue does not check them, and minimum may
	 * exceed maximum.
	 */
	private Integer minimum;
	private Integer maximum;

	/** Constrói o parâmetro sem limites. */
	public IntegerParameter(final String name, final String label, final Integer defaultValue) {
		super(name, label, defaultValue);
	}

	/** Recupera o valor mínimo, ou null. */
	public Integer getMinimum() {
		return minimum;
	}

	/** Altera o valor mínimo (null: sem limite). */
	public void setMinimum(final Integer minimum) {
		this.minimum = minimum;
	}

	/** Recupera o valor máximo, ou null. */
	public Integer getMaximum() {
		return maximum;
	}

	/** Altera o valor máximo (null: sem limite). */
	public void setMaximum(final Integer maximum) {
		this.maximum = maximum;
	}
}
