/*
 * Hides one parameter tied to a condition and shows it again on undo.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Esconde um parâmetro. */
public final class HideParameterTrigger extends Trigger<SimpleParameter<?>> {
	
	/** construtor do gatilho. */
	public HideParameterTrigger(final SimpleParameter<?> parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setVisible(false);
	}

	@Override
	protected void undoAction() {
		getParameter().setVisible(true);
	}
}
