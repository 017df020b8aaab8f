package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.List;

/** Condição utilizada para avaliar se um conjunto de condições ocorreram. Para que o resultado seja verdadeiro,
 * ao menos uma das condições passadas no construtor devem ser satisfatíveis.
 * @see AndOperatorCondition
 */
public final class OrOperatorCondition extends CompositeOperatorCondition {
	@Override
	public boolean evaluate(SimpleAlgorithmConfigurator configurator) {
		// Stops at the first true condition, so the remaining conditions are not evaluated.
		for (final Condition condition: getConditions()) {
			if (condition.evaluate(configurator)) {
				return true;
			}
		}
		// Reached only when none of the conditions held; the base constructor guarantees there are
		// at least two of them.
		return false;
	}
	
	/** Constrói uma condição que avalia se alguma condição foi avaliada como verdadeira.
	 * @param conditions condições a serem consideradas no resultado.
	 * @throws IllegalArgumentException caso seja passado um conjunto vazio ou contendo apenas uma condição.
	 */
	public OrOperatorCondition(final Condition... conditions) {
		super(conditions);
	}
	
	/** Constrói uma condição que avalia se alguma condição foi avaliada como verdadeira.
	 * @param conditions condições a serem consideradas no resultado.
	 * @throws IllegalArgumentException caso seja passado um conjunto vazio ou contendo apenas uma condição.
	 */
	public OrOperatorCondition(final List<Condition> conditions) {
		super(conditions);
	}
}
