/*
 * Builds the trigger that replaces the default value of one simple parameter while a condition
 * holds, for elements named "trocar_valor_padrao". The inherited createTriggers reads the
 * condition and the target parameters from the element, calls doCreateTrigger for each target and
 * only then checks the element's attributes. doCreateTrigger picks a reader for the
 * "novo_valor_padrao" attribute from the parameter's runtime type and wraps the parameter, the
 * condition and the value read in a ChangeDefaultValueTrigger. Any other parameter type ends in a
 * ParseException.
 */
package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.BooleanParameter;
import zalvoza.logic.algorithms.parameters.DoubleParameter;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.EnumerationParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.triggers.ChangeDefaultValueTrigger;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

/**
 * Fábrica de gatilhos de troca de valor padrão.
 *
 */
public final class ChangeDefaultValueTriggerFactory extends
        AbstractSimpleTriggerFactory  {

    /**
     * Nome do atributo no elemento 'trocar_valor_padrao' que contém o novo valor padrão do parâmetro.
     */
    private static final String NEW_DEFAULT_VALUE_ATTRIBUTE = "novo_valor_padrao";

    /**
     * Contrutor padrão da fábrica.
     */
    public ChangeDefaultValueTriggerFactory() {
        // Passing false forbids more than one target, so loadTriggerParameters throws when the
        // element names two or more parameters and doCreateTrigger runs once per element.
        super("trocar_valor_padrao", false);
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.AbstracTriggerFactory#doCreateTrigger(zalvoza.logic.algorithms.parsers.XmlParser, zalvoza.logic.algorithms.parameters.conditions.Condition, zalvoza.logic.algorithms.parameters.Parameter, zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator)
     */
    @SuppressWarnings("unchecked")
    protected Trigger<?> doCreateTrigger(final XmlParser parser,
            final Condition condition,
            final Parameter<?> parameter,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // The text, integer and real branches all pass null as the fallback, so an element without
        // "novo_valor_padrao" still produces a trigger, with a null new default, instead of
        // failing here.
        if (parameter instanceof TextParameter) {
            TextParameter textParam = (TextParameter) parameter;
            String defaultValue = parser.extractAttributeValue(
                    NEW_DEFAULT_VALUE_ATTRIBUTE, null);
            return new ChangeDefaultValueTrigger<String>(textParam,
                    condition, defaultValue);
        }
        if (parameter instanceof IntegerParameter) {
            IntegerParameter intParam = (IntegerParameter) parameter;
            Integer defaultValue = parser.extractAttributeValueAsInteger(
                    NEW_DEFAULT_VALUE_ATTRIBUTE, null);
            return new ChangeDefaultValueTrigger<Integer>(intParam,
                    condition, defaultValue);
        }
        if (parameter instanceof DoubleParameter) {
            DoubleParameter doubleParam = (DoubleParameter) parameter;
            Double defaultValue = parser.extractAttributeValueAsDouble(
                    NEW_DEFAULT_VALUE_ATTRIBUTE, null);
            return new ChangeDefaultValueTrigger<Double>(doubleParam,
                    condition, defaultValue);
        }
        // Unlike the three branches above, this reader is given no fallback value. Its primitive
        // result is boxed to match the Boolean type argument of the trigger.
        if (parameter instanceof BooleanParameter) {
            BooleanParameter booleanParam = (BooleanParameter) parameter;
            Boolean defaultValue = new Boolean(
                    parser.extractAttributeValueAsBoolean(
                            NEW_DEFAULT_VALUE_ATTRIBUTE));
            return new ChangeDefaultValueTrigger<Boolean>(booleanParam,
                    condition, defaultValue);
        }
        // The attribute holds an item id, not a value. It is resolved against this parameter's own
        // items, so an id that belongs to another enumeration or to no enumeration is rejected
        // with a ParseException naming both the id and the parameter.
        if (parameter instanceof EnumerationParameter) {
            EnumerationParameter enumParameter = (EnumerationParameter) parameter;
            EnumerationItem defaultValue;
            String itemId = parser.extractAttributeValue(
                    NEW_DEFAULT_VALUE_ATTRIBUTE);
            defaultValue = enumParameter.getItem(itemId);
            if (defaultValue == null) {
                throw new ParseException(
                        "O item de enumeração {0} não está presente na " +
                        "enumeração {1}.", itemId, parameter);
            }
            return new ChangeDefaultValueTrigger<EnumerationItem>(
                    enumParameter, condition, defaultValue);
        }

        // Reached for every type not tested above, for example a file parameter. The message lists
        // the five accepted kinds by their XML names.
        throw new ParseException(
                "O parâmetro {0} não é de um tipo válido.\n" +
                "Tipos permitidos:\n{1};\n{2};\n{3};\n{4};\n{5}.",
                parameter.getName(),
                "texto",
                "inteiro",
                "real",
                "booleano",
                "enumeracao");
    }
}
