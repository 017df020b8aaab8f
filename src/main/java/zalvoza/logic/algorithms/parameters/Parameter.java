package zalvoza.logic.algorithms.parameters;

/** Base de tudo sobre o que um gatilho pode atuar: um parâmetro simples ou um grupo de parâmetros.
 * @param <V> tipo do valor do parâmetro.
 */
public abstract class Parameter<V> {
	/**
	 * No equals is defined, so parameters compare by identity. Triggers on two objects with the
	 * same name are not equal.
	 */
	private final String name;
	private boolean visible = true;

	/** Constrói o parâmetro com o nome, visível. */
	protected Parameter(final String name) {
		this.name = name;
	}

	/** Recupera o nome do parâmetro. */
	public final String getName() {
		return name;
	}

	/** Indica se o parâmetro está visível. */
	public final boolean isVisible() {
		return visible;
	}

	/** Exibe ou esconde o parâmetro. */
	public final void setVisible(final boolean visible) {
		this.visible = visible;
	}

	/** Retorna o nome do parâmetro, usado nas mensagens de erro. */
	@Override
	public String toString() {
		return name;
	}
}
