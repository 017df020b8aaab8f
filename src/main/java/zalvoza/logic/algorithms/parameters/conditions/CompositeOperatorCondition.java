package zalvoza.logic.algorithms.parameters.conditions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tecgraf.javautils.core.lng.LNG;

/** Classe utilizada como base para condições que envolvem um conjunto de outras condições. */
public abstract class CompositeOperatorCondition implements Condition {
	private final List<Condition> conditions;
	
	/**
	 * Equal only to the same concrete class with an equal list, so an And and an Or over the same
	 * conditions differ, and list order counts.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		final CompositeOperatorCondition condition = (CompositeOperatorCondition)obj;
		return conditions.equals(condition.conditions);
	}
	
	/** recupera a lista não modificável das condições utilizadas na condição composta. */
	protected final List<Condition> getConditions(){
		// Read-only view over the internal copy, so subclasses cannot add or remove conditions.
		return Collections.unmodifiableList(conditions);
	}
	
	@Override
	public final int hashCode() {
		// Built from the same list that equals compares, so equal conditions always share a hash
		// code.
		return conditions.hashCode();
	}
	
	/** Constrói uma condição composta pelas condições fornecidas.
	 * @param conditions condições a serem consideradas no resultado.
	 * @throws IllegalArgumentException caso seja fornecido uma lista contendo menos de 2 condições.
	 */
	protected CompositeOperatorCondition(final Condition... conditions) {
		this(Arrays.asList(conditions));
	}
	
	/** Constrói uma condição composta pelas condições fornecidas.
	 * @param conditions condições a serem consideradas no resultado.
	 * @throws IllegalArgumentException caso seja fornecido uma lista contendo menos de 2 condições.
	 */
	protected CompositeOperatorCondition(final List<Condition> conditions) {
		if (conditions == null) {
			throw new IllegalArgumentException(MessageFormat.format(
				LNG.get("zalvoza.logic.algorithms.nullParameter"), "conditions"));
		}
		// A list with one condition fails here, with the count 1 in the message.
		if (conditions.size() < 2) {
			final String errorMessage = String.format(
				LNG.get("zalvoza.logic.algorithms.parameters.CompositeOperatorCondition"),
				conditions.size());
			throw new IllegalArgumentException(errorMessage);
		}
		// Copied so that later changes to the caller's list or array do not alter this condition.
		this.conditions = new ArrayList<Condition>(conditions);
	}
}
