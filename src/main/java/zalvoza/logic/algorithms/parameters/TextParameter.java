package zalvoza.logic.algorithms.parameters;

/** Parâmetro de texto. */
public final class TextParameter extends SimpleParameter<String> {
	/**
	 * Separate from the enabled flag of SimpleParameter; nothing here ties the two together.
	 */
	private boolean editable = true;

	/** Constrói o parâmetro, editável. */
	public TextParameter(final String name, final String label, final String defaultValue) {
		super(name, label, defaultValue);
	}

	/** Indica se o texto pode ser editado. */
	public boolean isEditable() {
		return editable;
	}

	/** Permite ou proíbe a edição do texto. */
	public void setEditable(final boolean editable) {
		this.editable = editable;
	}
}
