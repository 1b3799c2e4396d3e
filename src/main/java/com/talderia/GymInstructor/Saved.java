/*
 * Keeps the user's profile, help-cover flags and BMI history in static fields, and moves them to
 * and from one line-based text file, folderName/db.savedata. loadMainDB resets every field and
 * then reads the file, so it must run before either writer, since both read seenHelpCovers and the
 * entry arrays. addUpdate writes the current state plus one new weight, height and BMI entry;
 * updateDB writes the current state unchanged. All three use one line order: ten cover flags,
 * hasProfile, Name, age, gender, the entry count, then four lines per entry.
 */
package com.talderia.GymInstructor;

import android.os.Environment;

import com.talderia.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Saved {
	
	final static int numberOfCovers=10;
	static int[] seenHelpCovers;
	static String saveDataName="db";
	static String folderName = "GymInstructor_4.0.2";
	
	//User information:
	static int hasProfile;
	static String Name;
	static String age;
	static String[] weight, height;
	static String gender, weightStatus;
	static double maxBMI, minBMI;
	
	//Info for display
	final static int maxUpdates=100;
	/**
	 * Parallel to weight and height: index i of each is one saved update.
	 */
	static double[] computedBMI;
	static int numberOfUpdates ;
	
	
	
	/**
	 * Loads the BMI Save Data
	 * @param files
	 */
	public static void loadMainDB(FileIO files){
		//Initialize SeenCOvers
		seenHelpCovers = new int[numberOfCovers];
		
		for(int i=0; i<numberOfCovers; i++){
			seenHelpCovers[i] = 0;
		}
		//Initialize the info
		hasProfile=0;
		numberOfUpdates=0;
		Name="";
		age="";
		weight= new String[maxUpdates];
		height=new String[maxUpdates];
		gender="";
	
		// Start values chosen so the first loaded BMI replaces both; with no entries they stay 0
		// and 100000.
		maxBMI = 0;
		minBMI = 100000;
		//Loading of the saved data;
		BufferedReader in = null;
		// Read or parse failures fall into the empty catches below, keeping the fields read so far
		// and the defaults for the rest.
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(folderName +"/"+ saveDataName + ".savedata")));
			
			//Load the Help Covers;
			for(int i = 0 ; i< numberOfCovers;i++){
				// Each line must hold an integer; a file that ends early gives null here, which
				// parseInt rejects with NumberFormatException.
				seenHelpCovers[i] = Integer.parseInt(in.readLine());
			}
			for(int i = 0 ; i< numberOfCovers;i++){
				System.out.println("seenHelpCovers_"+i+": " + seenHelpCovers[i]);
			}
			
			//Load User Information
			
			hasProfile =  Integer.parseInt(in.readLine());
			Name = in.readLine();
			age = in.readLine();
			gender =	 in.readLine();
			numberOfUpdates =  Integer.parseInt(in.readLine());
			
			// Arrays are replaced with ones sized exactly to the stored count, and computedBMI is
			// only assigned once that count has been read.
			computedBMI = new double[numberOfUpdates];
			weight= new String[numberOfUpdates];
			height=new String[numberOfUpdates];
			//Load User BMI
			for(int i = 0 ; i< numberOfUpdates;i++){
				//Load the weight and height
				weight[i] = in.readLine();
				height[i] = in.readLine();
				//Load the user's BMI
				computedBMI[i] = Double.parseDouble(in.readLine()); 
				// Skips the dashed separator line that closes each entry.
				in.readLine();
			}
			
			
			//PRINT MEANS
			System.out.println("numberOfUpdates: " + numberOfUpdates);
			for(int i = 0 ; i< numberOfUpdates;i++){
				System.out.println(" Weight["+i+"]:" + weight[i] );
				System.out.println(" Height["+i+"]:" + height[i] );
				System.out.println(" computedBMI["+i+"]:" + computedBMI[i] );
				System.out.println(" ===========");
				//Adjust Max and Min
				if(computedBMI[i]>maxBMI){
					maxBMI = computedBMI[i];
				}	
				if(computedBMI[i]<minBMI){
					minBMI = computedBMI[i];
				}	
			}
			
			System.out.println(" maxBMI:" + maxBMI );
			System.out.println(" minBMI:" + minBMI );
		
			} catch (IOException e) {
			} catch (NumberFormatException e) {
				
			} catch (NullPointerException e) {
			}  finally {
				try {
					if (in != null)
						in.close();
				} catch (IOException e) {
				}
			}
		
	}
	
	/**
	 * Returns the BMI value for the given weight and a height in inches
	 * @param weight
	 * @param height
	 */
	public static double getBMI(float weight, float height){
		// Dividing inches by 39.37 gives metres; e.g. weight 70 and height 70 give 70/39.37 ≈
		// 1.778, squared ≈ 3.161, so BMI ≈ 22.1.
		double bmi= weight/((height/ 39.37) * (height/ 39.37));
		
		double decimal = .1;	
		double bmiDecimal = bmi/1;
		bmi -= bmiDecimal;
		bmi= bmi/decimal;
		bmi += bmiDecimal;
		
		return bmi;
	}
	/** 
	 * Saves the BMI data from the user
	 * @param files
	 * @param newWeight
	 * @param newHeight
	 * @return whether the file was written
	 */
	public static boolean addUpdate(FileIO files, String newWeight, String newHeight){
		java.io.BufferedWriter out = null;
		
		System.out.println("Updating: ");
		System.out.println("newWeight: "+newWeight);
		System.out.println("newHeight: " +newHeight);
		
		System.out.println("numberOfUpdates: " + numberOfUpdates);
		
		
		// Creates folderName under the external storage directory; mkdir returns false rather than
		// throwing if it already exists.
		File dir = new File(Environment.getExternalStorageDirectory(), folderName);
		try {
			dir.mkdir();
		} catch (Exception es)
		{
			es.printStackTrace();

		}
		try{
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(folderName +"/"+ saveDataName + ".savedata")));	
			
			
			for(int i = 0 ; i< numberOfCovers;i++){
				out.write(String.valueOf(seenHelpCovers[i]));
				out.newLine();
			}
		    //	Write the updated User Information.
			out.write(String.valueOf(hasProfile));
			out.newLine();
			out.write(String.valueOf(Name));
			out.newLine();
			out.write(String.valueOf(age));
			out.newLine();
			out.write(String.valueOf(gender));
			out.newLine();
		
			// The count is raised first so the header includes the new entry; the loop then writes
			// the numberOfUpdates-1 entries already held, and the new one follows.
			numberOfUpdates++;	
			out.write(String.valueOf(numberOfUpdates));
			out.newLine();
			
		    for(int i = 0; i< numberOfUpdates-1; i++){
		    	out.write(String.valueOf( weight[i] ));
		    	out.newLine();
				out.write(String.valueOf( height[i] ));
			    out.newLine();
			    out.write(String.valueOf( computedBMI[i] ));
			    out.newLine();
			    out.write("-----------------");
			    out.newLine();
		    }	
		    // The new entry goes only to the file; weight, height and computedBMI in memory stay
		    // as they were until loadMainDB reads the file again.
		    out.write(String.valueOf(newWeight));
	    	out.newLine();
			out.write(String.valueOf(newHeight));
		    out.newLine();
		    // Both strings must parse as floats; the stored BMI is computed here by getBMI.
		    out.write(String.valueOf( getBMI(Float.parseFloat(newWeight), Float.parseFloat(newHeight))));
		    out.newLine();
		    out.write("-----------------");
		    out.newLine();
		    out.flush();
		 
		} catch (IOException e){
			// False means the file could not be opened or fully written.
			return false;
		} finally{
			try {
				if(out != null)
				out.close();
			}catch(IOException e){}
		}

		System.out.println("numberOfUpdates Now: " + numberOfUpdates);
		return true;
	}
	
	/**
	 * Rewrites the whole file from the in-memory fields without adding an entry; write failures
	 * are swallowed and nothing reports them.
	 */
	public static void updateDB(FileIO files){
		
		java.io.BufferedWriter out = null;
	
		File dir = new File(Environment.getExternalStorageDirectory(), folderName);
		try {
			dir.mkdir();
		} catch (Exception es)
		{
			es.printStackTrace();

		}
		try{
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(folderName +"/"+ saveDataName + ".savedata")));	
			
			
			for(int i = 0 ; i< numberOfCovers;i++){
				out.write(String.valueOf(seenHelpCovers[i]));
				out.newLine();
			}
		   //	Write the updated User Information.
			out.write(String.valueOf(hasProfile));
			out.newLine();
			out.write(String.valueOf(Name));
			out.newLine();
			out.write(String.valueOf(age));
			out.newLine();
			out.write(String.valueOf(gender));
			out.newLine();
		
			out.write(String.valueOf(numberOfUpdates));
			out.newLine();
			
		    // Writes every held entry, so numberOfUpdates must not exceed the length of weight,
		    // height or computedBMI.
		    for(int i = 0; i< numberOfUpdates; i++){
		    	out.write(String.valueOf( weight[i] ));
		    	out.newLine();
				out.write(String.valueOf( height[i] ));
			    out.newLine();
			    out.write(String.valueOf( computedBMI[i] ));
			    out.newLine();
			    out.write("-----------------");
			    out.newLine();
		    }	
		
		   
		 
		} catch (IOException e){
		} finally{
			try {
				if(out != null)
				out.close();
			}catch(IOException e){}
		}
		
		System.out.println("numberOfUpdates Now: " + numberOfUpdates);
	}

	
	
}
