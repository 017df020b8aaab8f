package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.IntegerListParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

import java.text.MessageFormat;

import tecgraf.javautils.core.lng.LNG;

/** Altera o metadado máximo dos parâmetros valor inteiro e lista de inteiros.*/
public final class ChangeMaximumForIntegersTrigger extends Trigger<SimpleParameter<?>> {
	private Integer maximum;
	
	/** Construtor para o parâmetro de valor inteiro. */
	public ChangeMaximumForIntegersTrigger(final IntegerParameter parameter, final Condition condition, final Integer maximum) {
		super(parameter, condition);
		this.maximum = maximum;
	}
	
	/** Construtor para o parâmetro de lista de inteiros. */
	public ChangeMaximumForIntegersTrigger(final IntegerListParameter parameter, final Condition condition, final Integer maximum) {
		super(parameter, condition);
		this.maximum = maximum;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		final ChangeMaximumForIntegersTrigger trigger = (ChangeMaximumForIntegersTrigger)obj;
		// Two null maxima count as equal; otherwise Integer.equals decides.
		if (maximum == null && trigger.maximum == null) {
			return true;
		}
		return maximum != null && maximum.equals(trigger.maximum);
	}
	
	/** recupera o novo valor máximo que deve associado ao metadado do parâmetro quando ocorrer o gatilho. */
	public Integer getMaximum(){
		return maximum;
	}

	@Override
	protected void doAction() {
		final SimpleParameter<?> parameter = getParameter();
		// The constructors accept only these two types. Any other parameter type reaching this
		// point makes doAction throw IllegalStateException.
		if (parameter instanceof IntegerListParameter) {
			final IntegerListParameter intListParameter = (IntegerListParameter)parameter;
			intListParameter.setMaximum(getMaximum());
		} else if (parameter instanceof IntegerParameter) {
			final IntegerParameter intParameter = (IntegerParameter)parameter;
			intParameter.setMaximum(getMaximum());
		} else {
			throw new IllegalStateException(MessageFormat.format(
				LNG.get("zalvoza.logic.algorithms.parameters.InvalidType"),
				parameter.getLabel(),
				"real",
				"lista_de_reais"));
		}
	}

	/**
	 * Restores nothing, so the maximum set by doAction stays on the parameter.
	 */
	@Override
	protected void undoAction() {}
}
