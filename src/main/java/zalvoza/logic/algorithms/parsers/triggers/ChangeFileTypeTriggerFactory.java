/*
 * Builds the trigger that replaces the list of accepted file types of one file parameter while a
 * condition holds, for elements named "trocar_tipo_de_arquivo". The parent class supplies the
 * condition and the single target, and this class reads the new types from the "novo_tipo"
 * attribute as an array.
 */
package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.FileParameter;
import zalvoza.logic.algorithms.parameters.OutputFileParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.triggers.ChangeFileTypeTrigger;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

/**
 * Fábrica de gatilhos de troca de tipo de arquivo.
 *
 */
public final class ChangeFileTypeTriggerFactory extends
        AbstractSimpleTriggerFactory {

    /**
     * Nome do atributo no elemento 'trocar_tipo_de_arquivo' que contém o novo tipo de arquivo do parâmetro.
     */
    private static final String NEW_FILE_TYPE_ATTRIBUTE = "novo_tipo";

    /**
     * Contrutor padrão da fábrica.
     */
    public ChangeFileTypeTriggerFactory() {
        super("trocar_tipo_de_arquivo", false);
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.AbstracTriggerFactory#doCreateTrigger(zalvoza.logic.algorithms.parsers.XmlParser, zalvoza.logic.algorithms.parameters.conditions.Condition, zalvoza.logic.algorithms.parameters.Parameter, zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator)
     */
    protected Trigger<?> doCreateTrigger(final XmlParser parser,
            final Condition condition, final Parameter<?> parameter,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // The type check runs first, so the cast to FileParameter in the last statement cannot
        // fail.
        if (!(parameter instanceof FileParameter)) {
            throw new ParseException(
                    "O parâmetro {0} não é de um tipo válido.\n" +
                    "Tipos permitidos:\n{1};\n{2}.",
                    parameter.getName(),
                    "arquivo_de_entrada",
                    "arquivo_de_saida");
        }

        String[] fileTypeList = parser.extractAttributeValueAsArray(
                NEW_FILE_TYPE_ATTRIBUTE, null);

        // Only output file parameters limit the count. A list of two types on an output parameter
        // is rejected. A null list, a one-entry list, or any list on another kind of file
        // parameter passes.
        if (fileTypeList != null && fileTypeList.length > 1 &&
                parameter instanceof OutputFileParameter) {

            throw new ParseException(
                    "O parâmetro {0} não aceita mais de um tipo.\n",
                    parameter.getName());
        }
        // When the attribute is absent, the null list is passed on to the trigger unchanged.
        return new ChangeFileTypeTrigger((FileParameter) parameter, condition, fileTypeList);
    }

}
