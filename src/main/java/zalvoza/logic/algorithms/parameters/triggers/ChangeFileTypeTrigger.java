package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.FileParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

import java.util.Arrays;

/** Altera o tipo de arquivo de um parâmetro. */
public final class ChangeFileTypeTrigger extends Trigger<FileParameter> {
	private String[] fileTypes;
	
	@Override
	public boolean equals(final Object obj) {
		if (super.equals(obj)) {
			final ChangeFileTypeTrigger trigger = (ChangeFileTypeTrigger)obj;
			if (fileTypes == null && trigger.fileTypes == null) {
				return true;
			}
			// Arrays are compared element by element and in order; two null arrays count as equal.
			return fileTypes != null && Arrays.equals(fileTypes, trigger.fileTypes);
		}
		return false;
	}
	
	/** recupera a lista de tipo de arquivo que devem ser associados ao parâmetro quando ocorrer o gatilho. */
	public String[] getFileTypes(){
		return fileTypes;
	}

	/** construtor do gatilho.
	 * @param fileTypes novo tipo de arquivo que deve ser associado ao parâmetro quando ocorrer o gatilho.
	 */
	public ChangeFileTypeTrigger(final FileParameter parameter, final Condition condition, final String[] fileTypes) {
		super(parameter, condition);
		// The array is stored as given, and doAction hands that same array to the parameter.
		this.fileTypes = fileTypes;
	}

	@Override
	protected void doAction() {
		getParameter().setFileTypes(getFileTypes());
	}

	/**
	 * Restores nothing, so the file types set by doAction stay on the parameter.
	 */
	@Override
	protected void undoAction() {}
}
