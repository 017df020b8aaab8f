package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.List;

/** Condição utilizada para avaliar se um conjunto de condições ocorreram. Para que o resultado seja verdadeiro,
 * todas as condições passadas no construtor devem ser satisfatíveis.
 * @see OrOperatorCondition
 */
public final class AndOperatorCondition extends CompositeOperatorCondition {
	@Override
	public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
		// Stops at the first false condition, so later conditions are not evaluated once the
		// result is known.
		for (Condition condition: getConditions()) {
			if (!condition.evaluate(configurator)) {
				return false;
			}
		}
		// Reached only when every condition held; the base constructor guarantees there are at
		// least two of them.
		return true;
	}
	
	/** Constrói uma condição que avalia se todas as condições foram avaliadas como verdadeiras.
	 * @param conditions condições a serem consideradas no resultado
	 * @throws IllegalArgumentException caso seja passado um conjunto vazio ou contendo apenas uma condição.
	 */
	public AndOperatorCondition(final Condition... conditions){
		super(conditions);
	}
	
	/** constrói uma condição que avlia se todas as condições passadas são verdadeiras. */
	public AndOperatorCondition(final List<Condition> conditions) {
		super(conditions);
	}
}
