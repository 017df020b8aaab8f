/*
 * Checks that conditions read the configurator's current parameter values each time they are
 * evaluated, rather than values fixed at construction. Simple conditions compare one named
 * parameter with a value. And, or and not combine other conditions. A formula condition parses an
 * expression over parameter names. Composite conditions refuse fewer than two operands, and a
 * formula with bad syntax fails when it is built.
 */
package zalvoza.logic.algorithms.parameters.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.Form;
import zalvoza.exception.algorithms.FormulaCreationException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import org.junit.Test;

import tecgraf.javautils.core.lng.LNG;

public class ConditionsTest {
	private final Form form = new Form();

	@Test
	public void conditionsAnswerFromCurrentValues() {
		final Condition nIs3 = new SimpleCondition("n", 3);
		final Condition modeIsB = new SimpleCondition("modo", form.second);
		final Condition and = new AndOperatorCondition(nIs3, modeIsB);
		// FalseCondition never satisfies the "or" alone, so the "or" becomes true only once one of
		// the other two operands does.
		final Condition or = new OrOperatorCondition(nIs3, modeIsB, FalseCondition.getInstance());
		final Condition not = new NotOperatorCondition(nIs3);
		final SimpleAlgorithmConfigurator configurator = form.configurator;

		assertTrue(TrueCondition.getInstance().evaluate(configurator));
		assertFalse(FalseCondition.getInstance().evaluate(configurator));
		assertFalse(nIs3.evaluate(configurator));
		// With n at 0 and modo at "a", every operand of the "or" is false.
		assertFalse(or.evaluate(configurator));
		assertTrue(not.evaluate(configurator));

		form.n.setValue(3);
		assertTrue(nIs3.evaluate(configurator));
		// The "and" stays false because modo is still the first item.
		assertFalse(and.evaluate(configurator));
		assertTrue(or.evaluate(configurator));
		assertFalse(not.evaluate(configurator));

		form.mode.setValue(form.second);
		assertTrue(and.evaluate(configurator));

		// A simple condition whose value is null matches a parameter whose current value is null.
		form.name.setValue(null);
		assertTrue(new SimpleCondition("nome", null).evaluate(configurator));
	}

	@Test
	public void compositeConditionsRejectFewerThanTwo() {
		final IllegalArgumentException one = assertThrows(IllegalArgumentException.class,
			() -> new AndOperatorCondition(TrueCondition.getInstance()));
		// The expected message fills the localized template with the operand count, here 1.
		assertEquals(String.format(LNG.get("zalvoza.logic.algorithms.parameters.CompositeOperatorCondition"), 1),
			one.getMessage());
		assertThrows(IllegalArgumentException.class, () -> new OrOperatorCondition());
	}

	@Test
	public void formulaConditionEvaluatesCurrentValues() throws Exception {
		// The formula names parameters by id; ligado is false by default, so only n and nome must
		// change before the formula holds.
		final Condition formula = new GenericCondition("n > 2 && nome == 'abc' && ligado == false");
		assertFalse(formula.evaluate(form.configurator));
		form.n.setValue(3);
		form.name.setValue("abc");
		assertTrue(formula.evaluate(form.configurator));

		// An incomplete expression is rejected when the condition is constructed, before any
		// evaluation.
		assertThrows(FormulaCreationException.class, () -> new GenericCondition("n > "));
	}
}
