/*
 * Writes a five-line corpus, starts Lanceur on it and finds the summary frame. It then drives the
 * query screen by setting values and firing its focus listeners directly, with no real focus.
 * Results are read back by parsing the names from the summary text. Every window is disposed after
 * each test.
 */
package fr.selsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program on a small corpus and drives the summary and the query screen it opens.
 * Filters: row 0 Ville (combo), row 1 Age (two fields), row 2 Taille (combo: one text value).
 */
class EcranResumeTest {

	private EcranResume resume;

	@BeforeEach
	void lancer(@TempDir Path dossier) throws Exception {
		Path csv = dossier.resolve("essai.csv");
		// Bob's "grand" turns Taille into text, and Eve has only two fields.
		Files.writeString(csv, "Nom;Ville;Age;Taille\nAlice;Paris;30;160\nBob;Lyon;35;grand\n"
				+ "Chloe;Paris;35;170\nDan;Paris;40;165\nEve;Paris\n");
		Lanceur.main(new String[] {csv.toString()});
		// Running an empty task through invokeAndWait waits for the frame that Lanceur queued with
		// invokeLater.
		SwingUtilities.invokeAndWait(() -> {});
		resume = trouver(EcranResume.class);
	}

	@AfterEach
	void fermer() {
		// Disposed windows stop being displayable, so trouver skips them in later tests.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	void lanceurAfficheLeCorpus() {
		assertEquals("essai", resume.getCorpusName());
		// Ville keeps first-seen order, and Age has only integers, so it stays "n".
		assertEquals(List.of(List.of("Ville", "a", "Paris", "Lyon"), List.of("Age", "n"), List.of("Taille", "a", "grand")),
				resume.getFiltres());
		// Eve is listed because no predicate is set yet.
		assertEquals(List.of("Alice", "Bob", "Chloe", "Dan", "Eve"), noms());
		assertTrue(resume.textes.getText().startsWith("Nom : Alice | Ville : Paris, Age : 30, Taille : 160\n"));
	}

	@Test
	void focusRemplitLesCriteres() {
		EcranRequete requete = ouvrirRequete();
		Map<String, String> criteres = requete.getCriteres();
		saisir(composants(requete, JComboBox.class).get(0), "Paris");
		saisir(composants(requete, JComboBox.class).get(0), "Lyon");
		saisir(composants(requete, JTextField.class).get(0), "3");
		saisir(composants(requete, JTextField.class).get(1), "9");
		// Keys are "<row>_<type>". The second combo choice overwrites the first, and text field 0
		// fills "1_g" while text field 1 fills "1_l".
		assertEquals(Map.of("0_e", "Lyon", "1_g", "3", "1_l", "9"), criteres);
		saisir(composants(requete, JComboBox.class).get(0), "All");
		saisir(composants(requete, JTextField.class).get(0), "");
		// "All" and an empty field each remove their key.
		assertEquals(Map.of("1_l", "9"), criteres);
	}

	@Test
	void confirmationFiltreEtFerme() {
		EcranRequete requete = ouvrirRequete();
		saisir(composants(requete, JComboBox.class).get(0), "Paris");
		saisir(composants(requete, JTextField.class).get(0), "30");
		saisir(composants(requete, JTextField.class).get(1), "40");
		requete.getConfirm().doClick();
		// The bounds are strict: Alice at 30 and Dan at 40 fail, and Eve has no Age, so only Chloe
		// remains.
		assertEquals(List.of("Chloe"), noms());
		assertFalse(requete.isDisplayable());
	}

	@Test
	void borneNonEntiereAfficheErreur() throws Exception {
		EcranRequete requete = ouvrirRequete();
		saisir(composants(requete, JTextField.class).get(0), "abc");
		List<String> titres = new ArrayList<String>();
		// Polls for a showing dialog up to 100 times, every 50 ms, records its title and disposes
		// it on the event thread.
		Thread fermeur = new Thread(() -> {
			for (int i = 0; i < 100 && titres.isEmpty(); i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog d && d.isShowing()) {
						titres.add(d.getTitle());
						SwingUtilities.invokeLater(d::dispose);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		fermeur.start();
		requete.getConfirm().doClick();
		fermeur.join();
		assertEquals(List.of("Erreur"), titres);
		// After the error, the screen stays open and all five entries remain.
		assertTrue(requete.isDisplayable());
		assertEquals(5, noms().size());
	}

	@Test
	void sansFermetureUneRequeteRemplaceLaPrecedente() {
		EcranRequete requete = ouvrirRequete();
		// The screen stays open across confirms.
		requete.setOnConfirmDispose(false);
		saisir(composants(requete, JComboBox.class).get(0), "Paris");
		requete.getConfirm().doClick();
		assertEquals(List.of("Alice", "Chloe", "Dan", "Eve"), noms());
		assertTrue(requete.isDisplayable());
		saisir(composants(requete, JComboBox.class).get(0), "All");
		// Combo 1 is Taille because Age uses text fields. Only Bob is listed, so the Paris
		// predicate was replaced, not kept alongside.
		saisir(composants(requete, JComboBox.class).get(1), "grand");
		requete.getConfirm().doClick();
		assertEquals(List.of("Bob"), noms());
	}

	private EcranRequete ouvrirRequete() {
		resume.requete.doClick();
		return trouver(EcranRequete.class);
	}

	private List<String> noms() {
		List<String> noms = new ArrayList<String>();
		for (String ligne : resume.textes.getText().split("\n")) {
			// Takes the text between "Nom : " and " | ", for example "Alice".
			noms.add(ligne.substring("Nom : ".length(), ligne.indexOf(" | ")));
		}
		return noms;
	}

	/**
	 * Returns the first displayable window of the type, so disposed query screens are passed over.
	 */
	private static <T extends Window> T trouver(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isDisplayable()) {
				return type.cast(w);
			}
		}
		throw new AssertionError("no window " + type.getSimpleName());
	}

	/**
	 * Searches depth first in component order, and does not look inside a matching component.
	 */
	private static <T> List<T> composants(Container c, Class<T> type) {
		List<T> trouves = new ArrayList<T>();
		for (Component enfant : c.getComponents()) {
			if (type.isInstance(enfant)) {
				trouves.add(type.cast(enfant));
			}
			else if (enfant instanceof Container conteneur) {
				trouves.addAll(composants(conteneur, type));
			}
		}
		return trouves;
	}

	/** Sets the value, then lets the screen's own focus listener see the component lose focus. */
	private static void saisir(Component c, String valeur) {
		if (c instanceof JComboBox<?> combo) {
			combo.setSelectedItem(valeur);
		}
		else {
			((JTextField) c).setText(valeur);
		}
		// Only ApresFocus listeners are called, so Swing's own focus handlers do not run.
		for (FocusListener l : c.getFocusListeners()) {
			if (l instanceof ApresFocus) {
				l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
			}
		}
	}
}
