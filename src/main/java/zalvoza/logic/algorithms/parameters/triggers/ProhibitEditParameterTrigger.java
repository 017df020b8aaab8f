/*
 * Makes a text parameter read-only under a condition; it is the inverse of the edit-allowing
 * trigger.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Prohibe a edição de um parâmetro. */
public final class ProhibitEditParameterTrigger extends Trigger<TextParameter> {
	
	/** construtor do gatilho. */
	public ProhibitEditParameterTrigger(final TextParameter parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setEditable(false);
	}

	@Override
	protected void undoAction() {
		getParameter().setEditable(true);
	}
}
