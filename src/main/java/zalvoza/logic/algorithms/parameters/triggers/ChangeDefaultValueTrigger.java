package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

/** altera o valor padrão de um parâmetro. */
public final class ChangeDefaultValueTrigger<V> extends Trigger<SimpleParameter<V>> {
	private V defaultValue;
	
	@Override
	public boolean equals(Object obj) {
		if (super.equals(obj)) {
			final ChangeDefaultValueTrigger<?> trigger = (ChangeDefaultValueTrigger<?>)obj;
			// Two null defaults count as equal; otherwise the stored default's own equals decides.
			if (defaultValue == null && trigger.defaultValue == null) {
				return true;
			}
			return defaultValue != null && defaultValue.equals(trigger.defaultValue);
		}
		return false;
	}
	
	/** recupera o valor padrão que deve ser associado ao parâmetro quando ocorrer o gatilho. */
	public Object getDefaultValue(){
		return defaultValue;
	}

	/** construtor do gatilho.
	 * @param defaultValue novo valor padrão que deve ser associado ao parâmetro quando ocorrer o gatilho.
	 */
	public ChangeDefaultValueTrigger(final SimpleParameter<V> parameter, final Condition condition, final V defaultValue) {
		super(parameter, condition);
		this.defaultValue = defaultValue;
	}

	@Override
	protected void doAction() {
		getParameter().setDefaultValue(defaultValue);
	}

	/**
	 * Restores nothing, so the default set by doAction stays on the parameter.
	 */
	@Override
	protected void undoAction() {}
}
