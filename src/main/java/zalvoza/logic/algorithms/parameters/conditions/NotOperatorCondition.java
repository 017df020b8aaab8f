package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/** Condição que nega outra: é verdadeira quando a condição passada no construtor não é. */
public final class NotOperatorCondition implements Condition {
	private final Condition condition;

	/** Constrói a negação da condição. */
	public NotOperatorCondition(final Condition condition) {
		this.condition = condition;
	}

	@Override
	public boolean evaluate(final SimpleAlgorithmConfigurator configurator) {
		return !condition.evaluate(configurator);
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof NotOperatorCondition && condition.equals(((NotOperatorCondition) obj).condition);
	}

	@Override
	public int hashCode() {
		// Bitwise NOT keeps a negation's hash apart from its operand's. A double negation has the
		// operand's hash but is not equal to it.
		return ~condition.hashCode();
	}
}
