package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

/**
 * Fábrica de gatilhos sobre parâmetros simples.
 *
 */
public abstract class AbstractSimpleTriggerFactory extends
        AbstracTriggerFactory implements TriggerFactory {

    /**
     * Nome do atributo utilizado diretamente no elemento que representa o gatilho.
     */
    private static final String PARAMETER_ATTRIBUTE = "parametro";

    /**
     * Nome do elemento que representa o parâmetro sobre o qual o gatilho será criado.
     */
    private static final String PARAMETER_ELEMENT = "parametro";

    /**
     * Nome do atributo que contém o nome do parâmetro.
     */
    private static final String PARAMETER_ELEMENT_NAME_ATTRIBUTE = "nome";

    /**
     * Construtor explicito.
     *
     * @param elementName do elemento do gatilho.
     * @param allowMultiples indica que o gatilho pode conter mais de um parametro de destino.
     */
    protected AbstractSimpleTriggerFactory(final String elementName,
            final boolean allowMultiples) {

        // Simple triggers use "parametro" both as the attribute on the trigger element and as the
        // child element name. Each child names its parameter in "nome".
        super(elementName, PARAMETER_ELEMENT, PARAMETER_ELEMENT_NAME_ATTRIBUTE,
                PARAMETER_ATTRIBUTE, allowMultiples);
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.AbstracTriggerFactory#findParameter(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator, java.lang.String)
     */
    protected final Parameter<?> findParameter(final SimpleAlgorithmConfigurator configurator,
            final String parameterName) {

        // Only simple parameters are searched. Null means the name was not found, and the caller
        // reports it as a parse error.
        return configurator.getSimpleParameter(parameterName);
    }
}
