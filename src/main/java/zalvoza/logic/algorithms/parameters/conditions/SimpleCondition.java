package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.Objects;

/** Condição satisfeita quando o valor atual de um parâmetro simples é igual ao valor informado. */
public final class SimpleCondition implements Condition {
	private final String parameterName;
	private final Object value;

	/** Constrói a condição sobre o parâmetro de nome parameterName (dois nulos são iguais). */
	public SimpleCondition(final String parameterName, final Object value) {
		this.parameterName = parameterName;
		this.value = value;
	}

	@Override
	public boolean evaluate(final SimpleAlgorithmConfigurator configurator) {
		// Types must match: Integer 3 never equals Long 3 or the string "3".
		return Objects.equals(configurator.getSimpleParameter(parameterName).getValue(), value);
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof SimpleCondition)) {
			return false;
		}
		final SimpleCondition condition = (SimpleCondition) obj;
		// parameterName must not be null; value may be.
		return parameterName.equals(condition.parameterName) && Objects.equals(value, condition.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(parameterName, value);
	}
}
