/*
 * Replaces a parameter's label with a new one under a condition, and puts back the label the
 * parameter had when this trigger was built.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

import java.text.MessageFormat;

import tecgraf.javautils.core.lng.LNG;

/** altera o título de um parâmetro. */
public final class ChangeLabelTrigger extends Trigger<SimpleParameter<?>> {
	private String defaultLabel;
	private String newLabel;

	/** construtor do gatilho.
	 * @param newLabel novo título do parâmetro.
	 */
	public ChangeLabelTrigger(final SimpleParameter<?> parameter, final Condition condition, final String newLabel) {
		super(parameter, condition);
		// Read once at construction, so undo restores this snapshot even if the label was changed
		// later by other means.
		defaultLabel = parameter.getLabel();
		setNewLabel(newLabel);
	}

	@Override
	protected void doAction() {
		getParameter().setLabel(newLabel);
	}

	@Override
	protected void undoAction() {
		getParameter().setLabel(defaultLabel);
	}
	
	/**
	 * Null is rejected with a localized message naming the argument; the check runs only after the
	 * super call has finished.
	 */
	private void setNewLabel(final String newLabel) {
		if (newLabel == null) {
			throw new IllegalArgumentException(MessageFormat.format(LNG.get("zalvoza.logic.algorithms.nullParameter"), "newLabel"));
		}
		this.newLabel = newLabel;
	}
}
