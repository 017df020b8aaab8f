package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.util.Set;

/**
 * Fábrica de gatilhos lidos de um elemento XML.
 *
 */
public interface TriggerFactory {

    /**
     * Retorna o nome do elemento que define o gatilho representado por esta fábrica.
     *
     * @return o nome do elemento.
     */
    String getElementName();

    /**
     * Cria os gatilhos definidos no elemento corrente do parser.
     *
     * @param parser objeto responsável por ler o documento XML, posicionado no elemento do gatilho.
     * @param configurator configurador do diálogo do algoritmo.
     * @return os gatilhos criados.
     * @throws ParseException caso ocorra algum erro.
     */
    Set<Trigger<?>> createTriggers(XmlParser parser,
            SimpleAlgorithmConfigurator configurator) throws ParseException;
}
