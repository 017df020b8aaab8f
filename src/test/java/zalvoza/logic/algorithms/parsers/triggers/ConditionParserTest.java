/*
 * Checks that the condition parser turns XML elements into condition objects that are equal to
 * ones built by hand, and that it rejects invalid input with ParseException. A "condicao" element
 * with parametro and valor attributes becomes a simple condition, with the value converted to the
 * parameter's type. A "condicao" element with text content becomes a formula condition. The
 * elements e, ou, nao, sempre and nunca map to and, or, not, true and false, and nest recursively.
 */
package zalvoza.logic.algorithms.parsers.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import zalvoza.Form;
import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.conditions.AndOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.conditions.FalseCondition;
import zalvoza.logic.algorithms.parameters.conditions.GenericCondition;
import zalvoza.logic.algorithms.parameters.conditions.NotOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.OrOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.SimpleCondition;
import zalvoza.logic.algorithms.parameters.conditions.TrueCondition;

import org.junit.Test;

public class ConditionParserTest {
    private final Form form = new Form();

    private Condition parse(final String xml) throws ParseException {
        // Each parse starts a new parser at the root element and resolves parameter names through
        // the shared form's configurator.
        return new ConditionParser().loadCondition(Form.xml(xml), form.configurator);
    }

    @Test
    public void readsEachConditionKind() throws Exception {
        final Condition n3 = new SimpleCondition("n", 3);
        // The text "3" becomes the integer 3 because n is an integer parameter; likewise
        // "verdadeiro" becomes true for a boolean, "1.5" becomes a double, and "b" becomes the
        // enumeration item with that id.
        assertEquals(n3, parse("<condicao parametro='n' valor='3'/>"));
        assertEquals(new SimpleCondition("ligado", true),
                parse("<condicao parametro='ligado' valor='verdadeiro'/>"));
        assertEquals(new SimpleCondition("nome", "abc"), parse("<condicao parametro='nome' valor='abc'/>"));
        assertEquals(new SimpleCondition("x", 1.5), parse("<condicao parametro='x' valor='1.5'/>"));
        assertEquals(new SimpleCondition("modo", form.second), parse("<condicao parametro='modo' valor='b'/>"));
        assertEquals(new GenericCondition("n > 2"), parse("<condicao> n > 2 </condicao>"));
        assertEquals(new AndOperatorCondition(n3, TrueCondition.getInstance()),
                parse("<e><condicao parametro='n' valor='3'/><sempre/></e>"));
        // The unknown child "desconhecido" is skipped inside "ou", leaving two operands: nunca and
        // the negated condition.
        assertEquals(new OrOperatorCondition(FalseCondition.getInstance(), new NotOperatorCondition(n3)),
                parse("<ou><nunca/><desconhecido/><nao><condicao parametro='n' valor='3'/></nao></ou>"));
    }

    @Test
    public void rejectsInvalidConditions() {
        // Rejected, in order: unknown parameter, misspelled valor, non-numeric integer, a list
        // parameter, an unknown enumeration item, an incomplete formula, "e" with one known child
        // plus an unknown one, an empty "ou", and "nao" around an unknown element.
        for (String xml : new String[] {
                "<condicao parametro='zzz' valor='3'/>",
                "<condicao parametro='n' valr='3'/>",
                "<condicao parametro='n' valor='tres'/>",
                "<condicao parametro='lista' valor='1'/>",
                "<condicao parametro='modo' valor='c'/>",
                "<condicao>n &gt;</condicao>",
                "<e><condicao parametro='n' valor='3'/><desconhecido/></e>",
                "<ou/>",
                "<nao><desconhecido/></nao>"}) {
            assertThrows(xml, ParseException.class, () -> parse(xml));
        }
    }
}
