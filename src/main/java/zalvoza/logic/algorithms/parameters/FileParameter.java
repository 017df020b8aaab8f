package zalvoza.logic.algorithms.parameters;

/** Parâmetro de arquivo de entrada: o valor é o caminho do arquivo. */
public class FileParameter extends SimpleParameter<String> {
	private String[] fileTypes;

	/** Constrói o parâmetro com os tipos de arquivo aceitos. */
	public FileParameter(final String name, final String label, final String defaultValue, final String[] fileTypes) {
		super(name, label, defaultValue);
		// The array is stored, not copied. getFileTypes returns this same array, so changing its
		// entries changes the parameter.
		this.fileTypes = fileTypes;
	}

	/** Recupera os tipos de arquivo aceitos. */
	public final String[] getFileTypes() {
		return fileTypes;
	}

	/** Altera os tipos de arquivo aceitos. */
	public final void setFileTypes(final String[] fileTypes) {
		this.fileTypes = fileTypes;
	}
}
