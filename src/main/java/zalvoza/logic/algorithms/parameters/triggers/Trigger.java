package zalvoza.logic.algorithms.parameters.triggers;

import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.conditions.Condition;

import java.util.Objects;

/** Gatilho: altera um parâmetro (ou grupo) quando a sua condição é satisfeita.
 * @param <T> tipo do parâmetro sobre o qual o gatilho atua.
 */
public abstract class Trigger<T extends Parameter<?>> {
	private final T parameter;
	private final Condition condition;

	/** Constrói o gatilho sobre o parâmetro, disparado pela condição. */
	protected Trigger(final T parameter, final Condition condition) {
		this.parameter = parameter;
		this.condition = condition;
	}

	/** Recupera o parâmetro sobre o qual o gatilho atua. */
	public final T getParameter() {
		return parameter;
	}

	/** Avalia a condição no estado atual do configurador: executa a ação se ela for satisfeita, e a desfaz se não. */
	public final void update(final SimpleAlgorithmConfigurator configurator) {
		// Runs on every update, even when the outcome did not change, so doAction and undoAction
		// must tolerate being repeated.
		if (condition.evaluate(configurator)) {
			doAction();
		} else {
			undoAction();
		}
	}

	/** Ação executada quando a condição é satisfeita. */
	protected abstract void doAction();

	/** Ação executada quando a condição não é satisfeita. */
	protected abstract void undoAction();

	/** Iguais: mesma classe, mesmo parâmetro e condições iguais. */
	@Override
	public boolean equals(final Object obj) {
		// Classes must match exactly; a subclass instance is never equal to its parent's.
		if (obj == null || !getClass().equals(obj.getClass())) {
			return false;
		}
		final Trigger<?> trigger = (Trigger<?>) obj;
		// Parameters compare as their class defines, which in this package is identity.
		return parameter.equals(trigger.parameter) && condition.equals(trigger.condition);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), parameter, condition);
	}
}
