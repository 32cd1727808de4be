/*
 * Holds an ordered list of data points, storing string values as alphabetic points and int values
 * as numeric points. It renders them one per line or as a comma-separated summary.
 */
package fr.selsator;

import java.util.ArrayList;
import java.util.List;

public class DataFile {
	private List<DataPoint> file;

	public DataFile() {
		file = new ArrayList<DataPoint>();
	}
	
	/**
	 * Keeps the given list itself, so points added here also appear in the caller's list.
	 */
	public DataFile(List<DataPoint> data) {
		file = data;
	}
	
	public List<DataPoint> getFile() {
		return file;
	}
	
	public void addDataPoint(String critere, String valeur) {
		file.add(new AlphabeticDataPoint(critere, valeur));
	}
	
	public void addDataPoint(String critere, int valeur) {
		file.add(new NumericDataPoint(critere, valeur));
	}
	
	public void addDataPoint(DataPoint data) {
		file.add(data);
	}
	
	public String toString() {
		StringBuilder sB = new StringBuilder("DataFile :\n");
		for (DataPoint d : file) {
			sB.append(d + "\n");
		}
		return sB.toString();
	}
	
	/**
	 * Skips the first point, joins the rest with ", " and trims the trailing separator: points A,
	 * B, C give "B, C", and zero or one point gives "".
	 */
	public String affichageDonnes() {
		StringBuilder sB = new StringBuilder();
		boolean prems = true;
		for (DataPoint d : file) {
			if (!prems){
				sB.append(d + ", ");
			}
			else {
				prems = false;
			}
		}
		if (sB.length() == 0) {
			return "";
		}
		return sB.substring(0, sB.length()-2);
	}
}
