/*
 * Disables a parameter tied to a condition; doAction clears the enabled flag and undoAction sets
 * it.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Gatilho que desabilitada parâmetro. */
public final class DisableParameterTrigger extends Trigger<SimpleParameter<?>> {
	
	/** construtor do gatilho. */
	public DisableParameterTrigger(final SimpleParameter<?> parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setEnabled(false);
	}

	@Override
	protected void undoAction() {
		getParameter().setEnabled(true);
	}
}
