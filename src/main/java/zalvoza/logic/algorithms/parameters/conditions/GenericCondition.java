package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.exception.algorithms.FormulaCreationException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlException;
import org.apache.commons.jexl3.JexlExpression;

/** Condição dada por uma fórmula (JEXL) sobre os parâmetros simples do configurador: cada parâmetro
 * é escrito pelo seu nome e representa o seu valor atual, como em {@code n > 2 && nome == 'abc'}.
 */
public final class GenericCondition implements Condition {
	/**
	 * One engine is shared by every condition. Each formula is parsed once, in the constructor, so
	 * a bad formula fails at creation.
	 */
	private static final JexlEngine ENGINE = new JexlBuilder().create();

	private final String expression;
	private final transient JexlExpression formula;

	/** Constrói a condição a partir da fórmula.
	 * @throws FormulaCreationException caso a fórmula não possa ser interpretada.
	 */
	public GenericCondition(final String expression) throws FormulaCreationException {
		this.expression = expression;
		try {
			this.formula = ENGINE.createExpression(expression);
		} catch (JexlException exception) {
			throw new FormulaCreationException("Fórmula inválida: " + exception.getMessage(), exception);
		}
	}

	@Override
	public boolean evaluate(final SimpleAlgorithmConfigurator configurator) {
		// A new context is built per call, so each evaluation reads the parameters' current
		// values.
		final JexlContext context = new JexlContext() {
			@Override
			public Object get(final String name) {
				return configurator.getSimpleParameter(name).getValue();
			}

			@Override
			public boolean has(final String name) {
				return configurator.getSimpleParameter(name) != null;
			}

			@Override
			public void set(final String name, final Object value) {
				// An assignment inside the formula fails at evaluation with this exception.
				throw new UnsupportedOperationException("Uma fórmula não altera os parâmetros: " + name);
			}
		};
		// Only a Boolean true counts. Null, numbers and strings all give false; for example, a
		// formula yielding 1 is false.
		return Boolean.TRUE.equals(formula.evaluate(context));
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality is by text only, so 'n>2' and 'n > 2' are different conditions.
		return obj instanceof GenericCondition && expression.equals(((GenericCondition) obj).expression);
	}

	@Override
	public int hashCode() {
		return expression.hashCode();
	}
}
