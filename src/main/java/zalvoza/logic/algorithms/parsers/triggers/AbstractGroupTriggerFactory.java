package zalvoza.logic.algorithms.parsers.triggers;

import zalvoza.exception.OperationFailureException;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.util.Collection;

/**
 * Fábrica de gatilhos sobre grupos de parâmetros.
 *
 */
public abstract class AbstractGroupTriggerFactory extends
        AbstracTriggerFactory {

    /**
     * Nome do atributo que armazena o nome do grupo.
     */
    private static final String GROUP_ATTRIBUTE = "grupo";

    /**
     * Nome do elemento interno a um gatilho para armazenar os grupos relacionados.
     */
    private static final String GROUP_ELEMENT = "grupo";

    /**
     * Nome do atributo que armazena o identificador do grupo.
     */
    private static final String GROUP_ELEMENT_ID_ATTRIBUTE = "id";

    /**
     * Construtor explicito.
     *
     * @param elementName do gatilho.
     * @param allowMultiples indica se o gatilho pode ter mais de um parâmetro associado.
     */
    protected AbstractGroupTriggerFactory(final String elementName,
            final boolean allowMultiples) {

        // Group triggers use "grupo" both as the attribute on the trigger element and as the child
        // element name. Each child identifies its group by "id".
        super(elementName,
                GROUP_ELEMENT,
                GROUP_ELEMENT_ID_ATTRIBUTE,
                GROUP_ATTRIBUTE,
                allowMultiples);
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.triggers.AbstracTriggerFactory#findParameter(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator, java.lang.String)
     */
    protected final ParameterGroup findParameter(
            final SimpleAlgorithmConfigurator configurator,
            final String parameterName) throws OperationFailureException {

        // The search starts at the configurator's top-level groups and descends through every
        // nested group.
        return this.findGroupByName(configurator.getGroups(), parameterName);
    }

    /**
     * Retorna o grupo associado a este elemento com o identificador especificado.
     *
     * @param groups grupos a serem pesquisados.
     * @param groupName nome do grupo.
     *
     * @return grupo especificado. <code>null</code> caso não exista nenhum grupo
     * com o identificador fornecido.
     * @throws OperationFailureException caso hajam dois ou mais grupos com o mesmo identificador.
     */
    private ParameterGroup findGroupByName(final Collection<ParameterGroup> groups,
            final String groupName) throws OperationFailureException {
        // A name must be unique across the whole group tree, so the search does not stop at the
        // first match.
        ParameterGroup groupFound = null;

        for (ParameterGroup group : groups) {
            if (group.getName().equals(groupName)) {
                // A second match among groups at the same level is an error.
                if (groupFound != null) {
                    throw new OperationFailureException("Foi encontrado " +
                            "mais de um grupo com o identificador \"{0}\".", groupName);
                }
                groupFound = group;
            }
            ParameterGroup childGroup = this.findGroupByName(group.getGroups(), groupName);
            // A match in a descendant is an error if one was already found. For example, a group
            // "a" containing a child group "a" fails.
            if (childGroup != null) {
                if (groupFound == null) {
                    groupFound = childGroup;
                } else {
                    throw new OperationFailureException("Foi encontrado " +
                            "mais de um grupo com o identificador \"{0}\".", groupName);
                }
            }
        }

        // Null when no group at any depth has the name. The caller turns null into a parse error.
        return groupFound;
    }
}
