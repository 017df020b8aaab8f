package zalvoza.logic.algorithms.parameters;

/** Parâmetro de arquivo de saída. */
public final class OutputFileParameter extends FileParameter {
	/** Constrói o parâmetro com os tipos de arquivo aceitos. */
	public OutputFileParameter(final String name, final String label, final String defaultValue, final String[] fileTypes) {
		// Adds no state; only the subclass type tells output files from input files.
		super(name, label, defaultValue, fileTypes);
	}
}
