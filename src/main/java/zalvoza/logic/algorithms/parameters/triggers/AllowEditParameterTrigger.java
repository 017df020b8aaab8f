/*
 * Ties a text parameter to a condition and makes it editable; doAction and undoAction are exact
 * opposites.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Permite a edição de um parâmetro. */
public final class AllowEditParameterTrigger extends Trigger<TextParameter> {
	
	/** construtor do gatilho. */
	public AllowEditParameterTrigger(final TextParameter parameter, final Condition condition) {
		super(parameter, condition);
	}

	@Override
	protected void doAction() {
		getParameter().setEditable(true);
	}

	@Override
	protected void undoAction() {
		getParameter().setEditable(false);
	}
}
