package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/** Implementação da interface Condition sempre retorna o valor verdadeiro. */
public final class TrueCondition implements Condition {
	/**
	 * Single shared instance; the private constructor leaves getInstance as the only way to obtain
	 * one.
	 */
	private static TrueCondition instance = new TrueCondition();
	
	private TrueCondition() {}
	
	/** Retorna o condição verdadeira. */
	public static TrueCondition getInstance() {
		return instance;
	}
	
	@Override
	public boolean evaluate(final SimpleAlgorithmConfigurator configurator) {
		return true;
	}
}
