package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.io.Serializable;

/** Referencia uma condição para um evento acontecer durante a construção do parâmetro do algoritmo. */
public interface Condition extends Serializable {
	/** Avalia se a condição ocorreu, levando em consideração o estado atual do configurador. */
	boolean evaluate(SimpleAlgorithmConfigurator configurator);
}
