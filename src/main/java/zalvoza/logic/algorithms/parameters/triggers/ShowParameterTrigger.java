/*
 * Shows a single parameter tied to a condition and hides it again on undo.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Exibe um parâmetro. */
public final class ShowParameterTrigger extends Trigger<SimpleParameter<?>> {
	
	/** construtor do gatilho. */
	public ShowParameterTrigger(final SimpleParameter<?> parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setVisible(true);
	}

	@Override
	protected void undoAction() {
		getParameter().setVisible(false);
	}
}
