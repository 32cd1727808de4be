/*
 * main requires exactly one argument and reads every line at once. It builds one DataFile per
 * later line and opens the summary on the Swing event thread.
 */
package fr.selsator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Start: reads the corpus file (";"-separated, first line naming the criteria, one entry per
 * further line) and shows its summary.
 */
public class Lanceur {

	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("Usage : java -jar requete.jar <corpus.csv>");
			System.exit(1);
		}
		Path chemin = Path.of(args[0]);
		List<String> lignes = Files.readAllLines(chemin, StandardCharsets.UTF_8);
		String[] criteres = lignes.get(0).split(";");
		List<DataFile> corpus = new ArrayList<DataFile>();
		for (String ligne : lignes.subList(1, lignes.size())) {
			DataFile entree = new DataFile();
			String[] champs = ligne.split(";");
			// Extra fields are dropped, and "Eve;Paris" gives only two points.
			for (int i = 0; i < champs.length && i < criteres.length; i++) {
				try {
					// "30" or "-5" becomes numeric; "160 cm" stays text.
					entree.addDataPoint(criteres[i], Integer.parseInt(champs[i]));
				} catch (NumberFormatException e) {
					entree.addDataPoint(criteres[i], champs[i]);
				}
			}
			corpus.add(entree);
		}
		// Only the last extension goes: "essai.csv" gives "essai".
		String nom = chemin.getFileName().toString().replaceFirst("\\.[^.]*$", "");
		SwingUtilities.invokeLater(() -> new EcranResume(nom, corpus).setVisible(true));
	}
}
