package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.IntegerListParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

import java.text.MessageFormat;

import tecgraf.javautils.core.lng.LNG;

/** Altera o metadado mínimo dos parâmetros valor inteiro e lista de inteiros.*/
public final class ChangeMinimumForIntegersTrigger extends Trigger<SimpleParameter<?>> {
	private Integer minimum;
	
	/** Construtor para o parâmetro de valor inteiro. */
	public ChangeMinimumForIntegersTrigger(final IntegerParameter parameter, final Condition condition, final Integer minimum) {
		super(parameter, condition);
		this.minimum = minimum;
	}
	
	/** Construtor para o parâmetro de lista de inteiros. */
	public ChangeMinimumForIntegersTrigger(final IntegerListParameter parameter, final Condition condition, final Integer minimum) {
		super(parameter, condition);
		this.minimum = minimum;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		final ChangeMinimumForIntegersTrigger trigger = (ChangeMinimumForIntegersTrigger)obj;
		// Two null minima count as equal; otherwise Integer.equals decides.
		if (minimum == null && trigger.minimum == null) {
			return true;
		}
		return minimum != null && minimum.equals(trigger.minimum);
	}
	
	/** recupera o novo valor mínimo que deve associado ao metadado do parâmetro quando ocorrer o gatilho. */
	public Integer getMinimum(){
		return minimum;
	}

	@Override
	protected void doAction() {
		final SimpleParameter<?> parameter = getParameter();
		// The constructors accept only these two types. Any other parameter type reaching this
		// point makes doAction throw IllegalStateException.
		if (parameter instanceof IntegerListParameter) {
			final IntegerListParameter intListParameter = (IntegerListParameter)parameter;
			intListParameter.setMinimum(getMinimum());
		} else if (parameter instanceof IntegerParameter) {
			final IntegerParameter intParameter = (IntegerParameter)parameter;
			intParameter.setMinimum(getMinimum());
		} else {
			throw new IllegalStateException(MessageFormat.format(
				LNG.get("zalvoza.logic.algorithms.parameters.InvalidType"),
				parameter.getLabel(),
				"real",
				"lista_de_reais"));
		}
	}

	/**
	 * Restores nothing, so the minimum set by doAction stays on the parameter.
	 */
	@Override
	protected void undoAction() {}
}
