/*
 * Checks that trigger factories read triggers from XML and that the triggers act on the form. A
 * trigger element names its target either with the parametro attribute or with one or more
 * parametro child elements. It also holds a condition child that the condition parser reads. New
 * values are converted to the target parameter's type: an enumeration item id, or a
 * comma-separated list of file types with spaces trimmed. The group factory base finds a group by
 * name anywhere in the nesting and fails when that name is not unique. Invalid targets,
 * attributes, values or XML all raise ParseException.
 */
package zalvoza.logic.algorithms.parsers.triggers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import zalvoza.Form;
import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.triggers.HideGroupTrigger;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.util.Set;

import org.junit.Test;

public class TriggerFactoriesTest {
    private final Form form = new Form();

    /** Fábrica de gatilhos que escondem grupos, escrita como um programa a escreve. */
    private static final class HideGroupTriggerFactory extends AbstractGroupTriggerFactory {
        HideGroupTriggerFactory() {
            // The element name passed to the base class is "esconder_grupo".
            super("esconder_grupo", true);
        }

        @Override
        protected Trigger<?> doCreateTrigger(final XmlParser parser, final Condition condition,
                final Parameter<?> parameter, final SimpleAlgorithmConfigurator configurator) {
            // The parameter received here is the group that the base class found from the grupo
            // attribute.
            return new HideGroupTrigger((ParameterGroup) parameter, condition);
        }
    }

    private Set<Trigger<?>> read(final TriggerFactory factory, final String xml) throws ParseException {
        // Each read uses a new parser over the given text and the shared form's configurator.
        return factory.createTriggers(Form.xml(xml), form.configurator);
    }

    @Test
    public void changeDefaultValueTriggersAreReadFromAttributeAndChildElements() throws Exception {
        final Set<Trigger<?>> triggers = read(new ChangeDefaultValueTriggerFactory(),
                "<trocar_valor_padrao parametro='nome' novo_valor_padrao='abc'>"
                + "<condicao parametro='n' valor='3'/></trocar_valor_padrao>");
        // One target named by attribute and one condition yield one trigger.
        assertEquals(1, triggers.size());
        // Targets can also come from parametro child elements; here modo is named twice, the value
        // "b" is converted to the second item, and the condition needs n equal to 3 and the
        // formula "ligado" to hold.
        triggers.addAll(read(new ChangeDefaultValueTriggerFactory(),
                "<trocar_valor_padrao novo_valor_padrao='b'><parametro nome='modo'/><parametro nome='modo'/>"
                + "<e><condicao parametro='n' valor='3'/><condicao>ligado</condicao></e></trocar_valor_padrao>"));

        form.update(triggers);
        assertEquals("x", form.name.getDefaultValue());
        form.n.setValue(3);
        form.update(triggers);
        assertEquals("abc", form.name.getDefaultValue());
        // modo keeps its default because ligado is still false, so the "and" condition fails.
        assertEquals(form.first, form.mode.getDefaultValue());
        form.flag.setValue(true);
        form.update(triggers);
        assertEquals(form.second, form.mode.getDefaultValue());
    }

    @Test
    public void changeFileTypeTriggersAreRead() throws Exception {
        // "CSV, TXT" is split at the comma and trimmed to two types; the condition, not(ligado is
        // false), holds once ligado is true.
        final Set<Trigger<?>> triggers = read(new ChangeFileTypeTriggerFactory(),
                "<trocar_tipo_de_arquivo parametro='entrada' novo_tipo='CSV, TXT'>"
                + "<nao><condicao parametro='ligado' valor='falso'/></nao></trocar_tipo_de_arquivo>");
        form.flag.setValue(true);
        form.update(triggers);
        assertArrayEquals(new String[] {"CSV", "TXT"}, form.input.getFileTypes());
    }

    @Test
    public void groupTriggerFactoryFindsNestedGroupsByUniqueName() throws Exception {
        // "avancado" sits inside "principal", so the lookup must search nested groups.
        final String xml = "<esconder_grupo grupo='avancado'><condicao parametro='n' valor='3'/></esconder_grupo>";
        final Set<Trigger<?>> triggers = read(new HideGroupTriggerFactory(), xml);
        form.n.setValue(3);
        form.update(triggers);
        assertFalse(form.nested.isVisible());

        // A second group named "avancado" makes the name ambiguous, so reading the same XML now
        // fails.
        form.nested.addParameter(new ParameterGroup("avancado"));
        assertThrows(ParseException.class, () -> read(new HideGroupTriggerFactory(), xml));
    }

    @Test
    public void rejectsInvalidTriggers() {
        final String condition = "<condicao parametro='n' valor='3'/>";
        // Rejected: unknown parameter as attribute or child, misspelled novo_valor_padrao,
        // "sempre" as the only condition, no target, both attribute and child target, an unknown
        // enumeration item, "sim" for a boolean, a new default for a file parameter, a file type
        // for a text parameter, two types for the output file, and malformed XML.
        for (String xml : new String[] {
                "<trocar_valor_padrao parametro='zzz' novo_valor_padrao='1'>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao><parametro nome='zzz'/>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='n' novo_valor_padra='1'>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='n' novo_valor_padrao='1'><sempre/></trocar_valor_padrao>",
                "<trocar_valor_padrao novo_valor_padrao='1'>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='n' novo_valor_padrao='1'><parametro nome='x'/>" + condition
                        + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='modo' novo_valor_padrao='c'>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='ligado' novo_valor_padrao='sim'>" + condition + "</trocar_valor_padrao>",
                "<trocar_valor_padrao parametro='entrada' novo_valor_padrao='a'>" + condition + "</trocar_valor_padrao>",
                "<trocar_tipo_de_arquivo parametro='nome' novo_tipo='CSV'>" + condition + "</trocar_tipo_de_arquivo>",
                "<trocar_tipo_de_arquivo parametro='saida' novo_tipo='CSV,TXT'>" + condition + "</trocar_tipo_de_arquivo>",
                "<trocar_tipo_de_arquivo parametro='saida'" + condition + "</trocar_tipo_de_arquivo>"}) {
            // The factory is chosen by the element name at the start of each case.
            final TriggerFactory factory = xml.startsWith("<trocar_valor_padrao")
                    ? new ChangeDefaultValueTriggerFactory() : new ChangeFileTypeTriggerFactory();
            assertThrows(xml, ParseException.class, () -> read(factory, xml));
        }
    }
}
