/*
 * Builds one filter per criterion from the corpus, keeps a predicate list, and shows in a
 * read-only text area each entry that meets every predicate. The Requête button passes this frame
 * to a new EcranRequete. clearPredicats and addPredicat change the list, but the text changes only
 * when updateTextes runs. Predicates name criteria by filter index, and correspond maps each index
 * back to a name.
 */
package fr.selsator;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Summary of a corpus: one line per entry on which every predicate holds, and a button that opens
 * the query screen. Closing it ends the program.
 */
public class EcranResume extends JFrame {

	private static final long serialVersionUID = 1L;
	private String corpusName;
	private List<DataFile> corpus;
	private List<List<String>> filtres = new ArrayList<List<String>>();
	private List<Predicat> predicats = new ArrayList<Predicat>();
	JTextArea textes = new JTextArea();
	JButton requete = new JButton("Requête");

	public EcranResume(String corpusName, List<DataFile> corpus) {
		this.corpusName = corpusName;
		this.corpus = corpus;
		// One filter per criterion after the first: [name, "a", text values...] or [name, "n"].
		Map<String, List<String>> parCritere = new LinkedHashMap<String, List<String>>();
		for (DataFile entree : corpus) {
			List<DataPoint> points = entree.getFile();
			// The first point is skipped here because it heads each summary line instead.
			for (DataPoint d : points.subList(1, points.size())) {
				// LinkedHashMap keeps criteria in first-seen order, and that order fixes each
				// filter's index.
				List<String> filtre = parCritere.computeIfAbsent(d.getCritere(), c -> new ArrayList<String>(List.of(c, "n")));
				if (d instanceof AlphabeticDataPoint a) {
					// A single text value makes the whole criterion alphabetic and drops its
					// numbers: Taille 160, grand, 170 gives ["Taille", "a", "grand"].
					filtre.set(1, "a");
					if (!filtre.subList(2, filtre.size()).contains(a.getValeur())) {
						filtre.add(a.getValeur());
					}
				}
			}
		}
		// Predicat.getNumeroCritere indexes this list, so its order must not change.
		this.filtres.addAll(parCritere.values());

		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setBounds(new Rectangle(30, 20, 900, 600));
		this.setTitle("Corpus " + corpusName);
		JLabel titre = new JLabel("Corpus " + corpusName);
		titre.setFont(new Font(Font.SERIF, Font.BOLD, 20));
		this.textes.setEditable(false);
		this.requete.addActionListener(e -> new EcranRequete(this));
		this.add(titre, BorderLayout.NORTH);
		this.add(new JScrollPane(this.textes), BorderLayout.CENTER);
		this.add(this.requete, BorderLayout.SOUTH);
		// With no predicates yet, every entry is listed.
		updateTextes();
	}

	public String getCorpusName() {
		return corpusName;
	}

	public List<List<String>> getFiltres() {
		return filtres;
	}

	public void clearPredicats() {
		this.predicats.clear();
	}

	public void addPredicat(Predicat p) {
		this.predicats.add(p);
	}

	/**
	 * Lists each matching entry: its first point, then its affichageDonnes().
	 */
	public void updateTextes() {
		StringBuilder sB = new StringBuilder();
		for (DataFile entree : corpus) {
			if (correspond(entree)) {
				// For example, "Nom : Alice | Ville : Paris, Age : 30".
				sB.append(entree.getFile().get(0) + " | " + entree.affichageDonnes() + "\n");
			}
		}
		this.textes.setText(sB.toString());
	}

	/**
	 * An entry lacking the predicate's criterion, or holding a point of the other kind, fails it.
	 */
	private boolean correspond(DataFile entree) {
		for (Predicat p : predicats) {
			String critere = filtres.get(p.getNumeroCritere()).get(0);
			DataPoint point = null;
			for (DataPoint d : entree.getFile()) {
				// If a criterion repeats in an entry, its first point is used.
				if (point == null && d.getCritere().equals(critere)) {
					point = d;
				}
			}
			boolean tient = false;
			// The kind must match: a GT bound against the text "grand" leaves tient false.
			if (p instanceof EQPredicat eq && point instanceof AlphabeticDataPoint a) {
				tient = eq.assertEQPredicat(a.getValeur());
			}
			else if (p instanceof GTPredicat gt && point instanceof NumericDataPoint n) {
				tient = gt.assertGTPredicat(n.getValeur());
			}
			else if (p instanceof LTPredicat lt && point instanceof NumericDataPoint n) {
				tient = lt.assertLTPredicat(n.getValeur());
			}
			if (!tient) {
				return false;
			}
		}
		// An empty predicate list accepts every entry.
		return true;
	}
}
