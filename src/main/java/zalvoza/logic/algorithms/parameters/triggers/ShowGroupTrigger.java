/*
 * Makes a parameter group visible under a condition, the opposite of the group-hiding trigger.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Exibe um grupo de parâmetros. */
public class ShowGroupTrigger extends Trigger<ParameterGroup> {
	public ShowGroupTrigger(final ParameterGroup group, final Condition condition) {
		super(group, condition);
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
