package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.OperationFailureException;
import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.util.HashSet;
import java.util.Set;

/**
 * Fábrica de gatilhos.
 *
 */
public abstract class AbstracTriggerFactory implements TriggerFactory {

    /**
     * Nome do elemento que define o gatilho representado por esta fábrica.
     */
    private String elementName;

    /**
     * Nome do elemento que representa no XML o parâmetro sobre o qual o gatilho
     * será criado.
     */
    private String parameterElementName;

    /**
     * Nome do atributo que contém o nome do parâmetro.
     */
    private String parameterNameAttributeName;

    /**
     * Nome do atributo utilizado diretamente no elemento que representa o gatilho.
     */
    private String parameterAttributeName;

    /**
     * Permite que um gatilho tenha mais de um parâmetro de destino.
     */
    private boolean allowMultiples;

    /**
     * Construtor explícito.
     *
     * @param elementName do elemento do gatilho.
     * @param parameterElementName do elemento do parametro.
     * @param parameterNameAttributeName atributo do parametro que contém o nome do parâmetro.
     * @param parameterAttributeName atributo do elemento do gatilho.
     * @param allowMultiples indica que o gatilho pode conter mais de um parametro de destino.
     */
    protected AbstracTriggerFactory(final String elementName,
            final String parameterElementName,
            final String parameterNameAttributeName,
            final String parameterAttributeName,
            final boolean allowMultiples) {
        // These names define how targets are referenced in the XML. One target can sit in
        // parameterAttributeName on the trigger element. More can come from child elements named
        // parameterElementName, each naming its target in parameterNameAttributeName.
        this.elementName = elementName;
        this.parameterElementName = parameterElementName;
        this.parameterNameAttributeName = parameterNameAttributeName;
        this.parameterAttributeName = parameterAttributeName;
        this.allowMultiples = allowMultiples;
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.TriggerFactory#getElementName()
     */
    public final String getElementName() {

        return elementName;
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.TriggerFactory#createTriggers(zalvoza.logic.algorithms.parsers.XmlParser, zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator)
     */
    public final Set<Trigger<?>> createTriggers(final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // le a condição da restrição:
        Condition condition = this.loadTriggerCondition(parser, configurator);

        // cria os gatilhos para cada um dos parâmetros:
        Set<Trigger<?>> triggers = new HashSet<Trigger<?>>();
        // The condition is loaded first. Both loaders step into child elements and return to the
        // trigger element before the next step reads from it.
        Set<Parameter<?>> parameters = this.loadTriggerParameters(parser, configurator);

        // One trigger is built per target, and all of them share the same Condition instance.
        // Attributes that subclasses read happen in this loop, before the trigger element's
        // attributes are checked below.
        for (Parameter<?> parameter : parameters) {
            triggers.add(this.doCreateTrigger(parser, condition, parameter, configurator));
        }

        // checa os atributos:
        parser.checkAttributes();

        return triggers;
    }

    /**
     * Encontra o parâmetro através do nome
     *
     * @param configurator configurador da interface do algoritmo.
     * @param parameterName nome do parâmetro.
     *
     * @return o parâmetro encontrado ou null caso o parâmetro não tenha sido encontrado.
     *
     * @throws OperationFailureException caso ocorra algum erro na busca do parâmetro.
     */
    protected abstract Parameter<?> findParameter(final SimpleAlgorithmConfigurator configurator, final String parameterName) throws OperationFailureException;

    /**
     * Cria um gatilho para o parâmetro definido no XML.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param condition condição associada ao gatilho.
     * @param parameter objeto da interface sobre o qual o gatilho deve atuar.
     * @param configurator configurador do diálogo do algoritmo.
     * @return o gatilho criado.
     *
     * @precondition parser != null.
     * @precondition condition != null.
     * @precondition parameter != null.
     * @precondition configurator != null.
     * @postcondition o valor de retorno não deve ser null.
     * @throws ParseException caso ocorra algum erro.
     */
    protected abstract Trigger<?> doCreateTrigger(final XmlParser parser,
            final Condition condition, final Parameter<?> parameter,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException;

    /**
     * Lê os parâmetros sobre os quais o gatilho irá atuar.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param configurator configurador do diálogo do algoritmo.
     * @return o conjunto de parâmetros sobre os quais o gatilho irá atuar.
     *
     * @precondition parser != null.
     * @precondition configurator != null.
     * @postcondition o conjunto de parâmetros não deve ser null.
     * @throws ParseException caso ocorra algum erro.
     */
    private Set<Parameter<?>> loadTriggerParameters(
            final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        // The element name is captured before navigating to children, so error messages name the
        // trigger element.
        String elementName = parser.getElementName();
        Set<Parameter<?>> parameters = new HashSet<Parameter<?>>();

        /*
         * A restrição pode conter apenas um parâmetro no atributo:
         */
        String parameterName = parser.extractAttributeValue(
                this.parameterAttributeName, null);

        // The attribute form is optional because its fallback is null. A name given there must
        // resolve to a parameter, or parsing fails.
        if (parameterName != null) {
            Parameter<?> parameter;
            try {
                parameter = this.findParameter(configurator, parameterName);
            } catch (OperationFailureException exception) {
                // Lookup failures, such as duplicate group names, are reported as parse errors
                // that carry the name.
                throw new ParseException(exception,
                            "Falha ao tentar localizar o parâmetro {0}",
                            parameterName);
            }

            if (parameter == null) {
                throw new ParseException(
                        "O parâmetro {0} que está referenciado " +
                        "no elemento {1} atributo {2} não está definido.",
                        parameterName, elementName, this.parameterAttributeName);
            }
            // A Set is used, so the same object found through both the attribute and a child
            // element counts once.
            parameters.add(parameter);
        }

        /*
         * A restrição pode possuir outros parâmetros através dos
         * elementos filhos 'parametro':
         */
        if (parser.goToFirstChild(this.parameterElementName)) {
            do {
                // Each child element must carry the name attribute. It is read with no fallback.
                parameterName = parser.getAttributeValue(
                        this.parameterNameAttributeName);
                Parameter<?> parameter;
                try {
                    parameter = this.findParameter(configurator, parameterName);
                } catch (OperationFailureException exception) {
                    throw new ParseException(exception,
                                "Falha ao tentar localizar o parâmetro {0}",
                                parameterName);
                }

                if (parameter == null) {
                    throw new ParseException(
                            "O parâmetro {0} que está referenciado " +
                            "no elemento {1} atributo {2} não está definido.",
                            parameterName, this.parameterElementName,
                            this.parameterNameAttributeName);
                }
                // Duplicates collapse here too, so repeating a child element does not trip the
                // single-target rule.
                parameters.add(parameter);
            } while (parser.goToNextSibling(this.parameterElementName));

            // Returns to the trigger element so that the attribute check in createTriggers applies
            // to it.
            parser.goToParent();
        }

        // At least one target is required, from the attribute or from the child elements.
        if (parameters.isEmpty()) {
            throw new ParseException(String.format(
                    "Os parâmetros associados ao gatilho representado " +
                    "pelo elemento %s não foram informados.", elementName));
        }
        // The count is taken after duplicates are removed. Two different targets are rejected when
        // allowMultiples is false.
        if (!this.allowMultiples && parameters.size() > 1) {
            throw new ParseException(String.format(
                    "O gatilho representado pelo elemento %s não pode " +
                    "ser utilizado para mais do que 1 parâmetro.", elementName));
        }

        return parameters;
    }

    /**
     * Lê a condição a ser associada ao gatilho.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param configurator configurador do diálogo do algoritmo.
     * @return a condições associadas ao gatilho.
     *
     * @precondition parser != null.
     * @precondition configurator != null.
     * @throws ParseException caso ocorra algum erro.
     */
    private Condition loadTriggerCondition(
            final XmlParser parser,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {

        Condition condition = null;

        // The lookups short-circuit in this order. If several kinds of child are present, only the
        // first kind found is read. "sempre" and "nunca" are not accepted here as the top-level
        // condition.
        if (parser.goToFirstChild("condicao") ||
                parser.goToFirstChild("ou") ||
                parser.goToFirstChild("e") ||
                parser.goToFirstChild("nao")) {

            ConditionParser conditionParser = new ConditionParser();
            condition = conditionParser.loadCondition(parser, configurator);
            // Returns to the trigger element before the parameters are read from it.
            parser.goToParent();
        } else {
            // A trigger with no condition is an error. No default condition is assumed.
            throw new ParseException("A condição de uma restrição " +
                    "não está definida.");
        }

        return condition;
    }

}
