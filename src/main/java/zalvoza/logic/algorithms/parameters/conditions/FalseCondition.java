package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/** Implementação da interface Condition sempre retorna o valor falso. */
public final class FalseCondition implements Condition {
	/**
	 * Single shared instance; the private constructor leaves getInstance as the only way to obtain
	 * one.
	 */
	private static FalseCondition instance = new FalseCondition();
	
	private FalseCondition() {}
	
	/** Retorna o condição falsa. */
	public static FalseCondition getInstance() {
		return instance;
	}
	
	@Override
	public boolean evaluate(final SimpleAlgorithmConfigurator configurator) {
		return false;
	}
}
