/*
 * Checks that each parameter trigger applies its effect while its condition holds and reverses it
 * while the condition is false, re-checking on every update. All triggers share the condition "n
 * equals 3", which is false first and then made true. Show and enable triggers therefore hide and
 * disable their target at the start. A null new label is refused at construction with a localized
 * message. Bound triggers work on both integer and integer-list parameters, and group triggers
 * work on nested groups as well as top-level ones.
 */
package zalvoza.logic.algorithms.parameters.triggers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.Form;
import zalvoza.logic.algorithms.parameters.conditions.Condition;
import zalvoza.logic.algorithms.parameters.conditions.SimpleCondition;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tecgraf.javautils.core.lng.LNG;

public class TriggersTest {
	private final Form form = new Form();
	private final Condition nIs3 = new SimpleCondition("n", 3);

	@Test
	public void visibilityEnablingEditingAndLabelTriggersActAndUndo() {
		final List<Trigger<?>> triggers = Arrays.asList(
			new HideParameterTrigger(form.name, nIs3),
			new DisableParameterTrigger(form.name, nIs3),
			new ProhibitEditParameterTrigger(form.name, nIs3),
			new ChangeLabelTrigger(form.name, nIs3, "Novo"),
			new ShowParameterTrigger(form.x, nIs3),
			new EnableParameterTrigger(form.x, nIs3));
		// Kept out of the list because it targets the same editable flag as
		// ProhibitEditParameterTrigger; updating it separately lets its own result be checked.
		final Trigger<?> allowEdit = new AllowEditParameterTrigger(form.name, nIs3);

		form.update(triggers);
		assertTrue(form.name.isVisible() && form.name.isEnabled() && form.name.isEditable());
		assertEquals("Nome", form.name.getLabel());
		// ShowParameterTrigger and EnableParameterTrigger with a false condition leave x hidden
		// and disabled.
		assertFalse(form.x.isVisible() || form.x.isEnabled());
		allowEdit.update(form.configurator);
		// With a false condition, allowEdit makes nome non-editable, the reverse of its effect
		// when true.
		assertFalse(form.name.isEditable());

		form.n.setValue(3);
		form.update(triggers);
		assertFalse(form.name.isVisible() || form.name.isEnabled() || form.name.isEditable());
		assertEquals("Novo", form.name.getLabel());
		assertTrue(form.x.isVisible() && form.x.isEnabled());
		allowEdit.update(form.configurator);
		assertTrue(form.name.isEditable());

		final IllegalArgumentException nullLabel = assertThrows(IllegalArgumentException.class,
			() -> new ChangeLabelTrigger(form.name, nIs3, null));
		// The expected text is the localized null-parameter template formatted with the argument
		// name "newLabel".
		assertEquals(MessageFormat.format(LNG.get("zalvoza.logic.algorithms.nullParameter"), "newLabel"),
			nullLabel.getMessage());
	}

	@Test
	public void defaultFileTypeAndBoundTriggersAct() {
		final List<Trigger<?>> triggers = Arrays.asList(
			new ChangeDefaultValueTrigger<String>(form.name, nIs3, "abc"),
			new ChangeFileTypeTrigger(form.input, nIs3, new String[] {"CSV"}),
			new ChangeMinimumForIntegersTrigger(form.n, nIs3, 1),
			new ChangeMaximumForIntegersTrigger(form.n, nIs3, 9),
			new ChangeMinimumForIntegersTrigger(form.list, nIs3, 2),
			new ChangeMaximumForIntegersTrigger(form.list, nIs3, 8));

		form.update(triggers);
		assertEquals("x", form.name.getDefaultValue());
		// Without a minimum trigger in effect, n has no minimum; null means no bound.
		assertNull(form.n.getMinimum());
		assertNull(form.list.getMaximum());

		form.n.setValue(3);
		form.update(triggers);
		assertEquals("abc", form.name.getDefaultValue());
		assertArrayEquals(new String[] {"CSV"}, form.input.getFileTypes());
		assertEquals(Integer.valueOf(1), form.n.getMinimum());
		assertEquals(Integer.valueOf(9), form.n.getMaximum());
		// The same bound trigger classes accept the integer-list parameter and set its bounds too.
		assertEquals(Integer.valueOf(2), form.list.getMinimum());
		assertEquals(Integer.valueOf(8), form.list.getMaximum());
	}

	@Test
	public void groupTriggersShowAndHideGroups() {
		final List<Trigger<?>> triggers = Arrays.asList(
			new HideGroupTrigger(form.nested, nIs3), new ShowGroupTrigger(form.group, nIs3));
		form.update(triggers);
		assertTrue(form.nested.isVisible());
		// ShowGroupTrigger with a false condition hides the top-level group, while the nested
		// group stays visible because its hide condition is false.
		assertFalse(form.group.isVisible());

		form.n.setValue(3);
		form.update(triggers);
		assertFalse(form.nested.isVisible());
		assertTrue(form.group.isVisible());
	}
}
