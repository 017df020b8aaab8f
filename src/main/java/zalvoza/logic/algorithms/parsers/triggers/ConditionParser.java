package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.ParseException;
import zalvoza.exception.algorithms.FormulaCreationException;
import zalvoza.logic.algorithms.parameters.BooleanParameter;
import zalvoza.logic.algorithms.parameters.DoubleParameter;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.EnumerationParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.conditions.AndOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.conditions.FalseCondition;
import zalvoza.logic.algorithms.parameters.conditions.GenericCondition;
import zalvoza.logic.algorithms.parameters.conditions.NotOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.OrOperatorCondition;
import zalvoza.logic.algorithms.parameters.conditions.SimpleCondition;
import zalvoza.logic.algorithms.parameters.conditions.TrueCondition;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.util.LinkedList;
import java.util.List;

/**
 * Objeto responsável por interpretar expressões condicionais presentes em XML.
 *
 */
public final class ConditionParser {

    /**
     * Nome do elemento que define uma condição.
     */
    static final String CONDITION_ELEMENT = "condicao";

    /**
     * Nome do elemento que representa o operador lógico 'E'.
     */
    static final String AND_ELEMENT = "e";

    /**
     * Nome do elemento que representa o operador lógico 'NÃO'.
     */
    static final String NOT_ELEMENT = "nao";

    /**
     * Nome do elemento que representa o operador lógico 'OU'.
     */
    static final String OR_ELEMENT = "ou";

    /**
     * Nome do elemento que representa a condição '{@link TrueCondition}'.
     */
    static final String TRUE_ELEMENT = "sempre";

    /**
     * Nome do elemento que representa a condição '{@link FalseCondition}'.
     */
    static final String FALSE_ELEMENT = "nunca";

    /**
     * Nome do atributo que contém o nome do parâmetro.
     */
    private static final String CONDITION_ELEMENT_PARAMETER_ATTRIBUTE =
            "parametro";

    /**
     * Nome do atributo que contém o valor do parâmetro.
     */
    private static final String CONDITION_ELEMENT_VALUE_ATTRIBUTE = "valor";

    /**
     * Carrega uma expressão condicional.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param configurator configurador da interface do algoritmo.
     * @return a condição carregada ou <code>null</code> se o elemento não
     * representar uma condição.
     *
     * @throws ParseException caso ocorra algum erro durante a leitura do XML.
     */
    public Condition loadCondition(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // The parser must be on the element to interpret. Dispatch is by exact element name.
        String elementName = parser.getElementName();

        if (elementName.equals(CONDITION_ELEMENT)) {
            return this.loadConditionElement(parser, configurator);
        }
        if (elementName.equals(OR_ELEMENT)) {
            return this.loadOrCondition(parser, configurator);
        }
        if (elementName.equals(AND_ELEMENT)) {
            return this.loadAndCondition(parser, configurator);
        }
        if (elementName.equals(NOT_ELEMENT)) {
            return this.loadNotCondition(parser, configurator);
        }
        if (elementName.equals(TRUE_ELEMENT)) {
            return this.loadTrueCondition();
        }
        if (elementName.equals(FALSE_ELEMENT)) {
            return this.loadFalseCondition();
        }
        // Unknown element names yield null rather than an error. The AND and OR loops skip such
        // children, while NOT and trigger loading reject them.
        return null;
    }

    /**
     * Retorna a condição 'SEMPRE(true)'
     *
     * @return a condição 'SEMPRE(true)'.
     */
    private Condition loadTrueCondition() {
        // Returns a shared instance rather than a new object per element.
        return TrueCondition.getInstance();
    }

    /**
     * Retorna a condição 'NUNCA(false)'
     *
     * @return a condição 'NUNCA(false)'.
     */
    private Condition loadFalseCondition() {
        return FalseCondition.getInstance();
    }

    /**
     * Carrega uma condição simples.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param configurator configurador da interface do algoritmo.
     * @return a condição carregada.
     *
     * @throws ParseException caso ocorra algum erro durante a leitura do XML.
     */
    private Condition loadConditionElement(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // Text content takes precedence. An element with a body is parsed as a formula, and its
        // parametro/valor attributes are not read or checked.
        String expressionText = parser.getElementValue(null);

        if (expressionText != null) {
            try {
                return new GenericCondition(expressionText);
            }
            catch (FormulaCreationException exception) {
                throw new ParseException(exception,
                        "Erro ao interpretar a expressão {0}.\nDetalhes:\n{1}",
                        expressionText,
                        exception.getLocalizedMessage());
            }
        }

        String parameterName = parser.extractAttributeValue(
                CONDITION_ELEMENT_PARAMETER_ATTRIBUTE);
        // Only simple parameters can be referenced in a condition.
        Parameter<?> parameter = configurator.getSimpleParameter(parameterName);

        if (parameter == null) {
            throw new ParseException("O parâmetro {0} "
                    + "que está referenciado no elemento {1} atributo {2} "
                    + "não está definido.", parameterName,
                    CONDITION_ELEMENT,
                    CONDITION_ELEMENT_PARAMETER_ATTRIBUTE);
        }

        Object value;

        // The value's type follows the parameter's class: Boolean, String, Double, Integer or
        // EnumerationItem. A boolean value is required. Text, real and integer values are
        // optional, and null is used when they are absent.
        if (parameter instanceof BooleanParameter) {
            value = new Boolean(parser.extractAttributeValueAsBoolean(
                    CONDITION_ELEMENT_VALUE_ATTRIBUTE));
        }
        else if (parameter instanceof TextParameter) {
            value = parser.extractAttributeValue(
                    CONDITION_ELEMENT_VALUE_ATTRIBUTE, null);
        }
        else if (parameter instanceof DoubleParameter) {
            value = parser.extractAttributeValueAsDouble(
                    CONDITION_ELEMENT_VALUE_ATTRIBUTE, null);
        }
        else if (parameter instanceof IntegerParameter) {
            value = parser.extractAttributeValueAsInteger(
                    CONDITION_ELEMENT_VALUE_ATTRIBUTE, null);
        }
        else if (parameter instanceof EnumerationParameter) {
            // For enumerations, "valor" is required and must be the id of one of this parameter's
            // items.
            String itemId = parser.extractAttributeValue(
                    CONDITION_ELEMENT_VALUE_ATTRIBUTE);
            EnumerationParameter enumerationParameter =
                    (EnumerationParameter) parameter;
            EnumerationItem item = enumerationParameter.getItem(itemId);
            if (item == null) {
                throw new ParseException("O item {1} do parâmetro {0} "
                        + "referenciado em uma condição não foi definido.",
                        parameter, itemId);
            }
            value = item;
        }
        else {
            throw new ParseException("O parâmetro {0} não pode participar "
                    + "de uma condição.\nApenas os tipos {1}, {2}, {3}, {4} "
                    + "e {5} são permitidos.",
                    parameter,
                    "booleano",
                    "texto",
                    "real",
                    "inteiro",
                    "enumeracao");
        }

        // The attribute and child-element checks run only in the attribute form, never for formula
        // bodies.
        parser.checkAttributes();
        parser.checkChildElements();

        // The condition keeps the parameter's name, not the parameter object.
        return new SimpleCondition(parameter.getName(), value);
    }

    /**
     * Carrega uma condição do tipo E(AND).
     *
     * @param parser objeto responsável ler o documento XML.
     * @param configurator configurador da interface do algoritmo.
     * @return a condição do tipo E(AND).
     *
     * @throws ParseException caso algum elemento do XML esteja inválido.
     */
    private AndOperatorCondition loadAndCondition(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // Operator elements take no attributes of their own.
        parser.checkAttributes();

        // posiciona-se no primeiro elemento 'condicao' (sem verificar o nome):
        if (!parser.goToFirstChild()) {
            // An AND with no child elements is rejected.
            throw new ParseException("A condição de uma " +
                "restrição não está definida.");
        }

        List<Condition> conditions = new LinkedList<Condition>();

        Condition condition;
        // Every child is tried. Children whose names are not recognised return null and are
        // dropped.
        do {
            condition = this.loadCondition(parser, configurator);
            if (condition != null) {
                conditions.add(condition);
            }
        } while (parser.goToNextSibling());

        // The count is taken after unknown children are dropped. Two children where one is unknown
        // leave 1 condition and fail.
        if (conditions.size() < 2) {
            throw new ParseException(
                    "A lista de condições do operador E tem que ter pelo " +
                    "menos 2 condições associadas.\n" +
                    "Número de condições associadas: {0}.\n",
                    conditions.size());
        }

        AndOperatorCondition andOperatorCondition = new AndOperatorCondition(conditions);
        // Returns to the AND element so that the caller's sibling iteration resumes at the right
        // level.
        parser.goToParent();

        return andOperatorCondition;
    }

    /**
     * Carrega uma condição do tipo NÃO(NOT).
     *
     * @param parser objeto responsável ler o documento XML.
     * @param configurator configurador da interface do algoritmo.
     * @return a condição do tipo NÃO(NOT).
     *
     * @throws ParseException caso algum elemento do XML esteja inválido.
     */
    private Condition loadNotCondition(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        parser.checkAttributes();

        // Only the first child is read. Any further children are not examined.
        if (!parser.goToFirstChild()) {
            throw new ParseException("A condição de uma "
                + "restrição não está definida.");
        }

        Condition condition = this.loadCondition(parser, configurator);
        // An unrecognised first child is an error here, unlike in AND and OR.
        if (condition == null) {
            throw new ParseException("A condição de uma "
                + "restrição não está definida.");
        }
        NotOperatorCondition notOperatorCondition = new NotOperatorCondition(condition);
        // Returns to the NOT element for the caller's sibling iteration.
        parser.goToParent();

        return notOperatorCondition;
    }

    /**
     * Carrega uma condição do tipo OU(OR).
     *
     * @param parser objeto responsável ler o documento XML.
     * @param configurator configurador da interface do algoritmo.
     * @return a condição do tipo OU(OR).
     *
     * @throws ParseException caso algum elemento do XML esteja inválido.
     */
    private Condition loadOrCondition(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // Same rules as AND: no attributes of its own, unknown children are dropped, and at least
        // 2 conditions must remain.
        parser.checkAttributes();

        // posiciona-se no primeiro elemento 'condicao' (sem verificar o nome):
        if (!parser.goToFirstChild()) {
            throw new ParseException("A condição de uma " +
                "restrição não está definida.");
        }

        List<Condition> conditions = new LinkedList<Condition>();

        Condition condition;
        do {
            condition = this.loadCondition(parser, configurator);
            if (condition != null) {
                conditions.add(condition);
            }
        } while (parser.goToNextSibling());

        if (conditions.size() < 2) {
            throw new ParseException(
                    "A lista de condições do operador OU tem que ter pelo " +
                    "menos 2 condições associadas.\n" +
                    "Número de condições associadas: {0}.\n",
                    conditions.size());
        }

        OrOperatorCondition orOperatorCondition =
                new OrOperatorCondition(conditions);
        // Returns to the OR element so that the caller's sibling iteration resumes at the right
        // level.
        parser.goToParent();

        return orOperatorCondition;
    }
}
