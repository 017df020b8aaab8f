/*
 * Enables a parameter tied to a condition, mirroring the disabling trigger, with undoAction
 * turning it off again.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Gatilho que habilitada parâmetro. */
public final class EnableParameterTrigger extends Trigger<SimpleParameter<?>> {
	
	/** construtor do gatilho. */
	public EnableParameterTrigger(final SimpleParameter<?> parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setEnabled(true);
	}

	@Override
	protected void undoAction() {
		getParameter().setEnabled(false);
	}
}
