/*
 * Hides a whole parameter group under a condition, acting on the group's visibility instead of a
 * single parameter's.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** Esconde um grupo de parâmetros. */
public class HideGroupTrigger extends Trigger<ParameterGroup> {
	public HideGroupTrigger(final ParameterGroup group, final Condition condition) {
		super(group, condition);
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
