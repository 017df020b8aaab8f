package zalvoza.logic.algorithms.parameters;

/** Item de um parâmetro de enumeração: um identificador e um título. */
public final class EnumerationItem {
	/**
	 * No equals is defined, so items compare by identity: a condition must use the same instance
	 * the parameter holds.
	 */
	private final String id;
	private final String label;

	/** Constrói o item. */
	public EnumerationItem(final String id, final String label) {
		this.id = id;
		this.label = label;
	}

	/** Recupera o identificador do item. */
	public String getId() {
		return id;
	}

	/** Recupera o título do item. */
	public String getLabel() {
		return label;
	}
}
