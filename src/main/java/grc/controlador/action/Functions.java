/*
 * Holds stateless yes/no checks for form strings: image extension, integer text, length bounds,
 * emptiness, a yyyy-MM-dd shape and an email shape. Integer and date checks share the private
 * isNumeric, which accepts whatever Integer.parseInt accepts. A null argument throws
 * NullPointerException in every public check except soloNumeros. There, parseInt's
 * NumberFormatException makes it return false.
 */
package grc.controlador.action;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Functions {

    public Boolean soloImagenes(String pstr) {

        //checkForImage (jpg, jpeg, png o gif)
        if (pstr.toLowerCase().matches(".+\\.(jpg|jpeg|png|gif)")) {

            return true;

        } else {

            return false;

        }

    }

    public Boolean soloNumeros(String pstr) {

        //checkForNumeric
        if (isNumeric(pstr)) {

            return true;

        } else {

            return false;

        }

    }

    public Boolean maximosCaracteres(String pstr, int pint) {
        //checkForNoMaximums
        if (pstr.length() > pint) {

            return false;

        } else {

            return true;

        }

    }

    public Boolean minimosCaracteres(String pstr, int pint) {
        //checkForMinimums
        if (pstr.length() < pint) {

            return false;

        } else {
            return true;

        }

    }

    public Boolean Vacio(String pstr) {
        //checkForEmpty
        if (pstr.equals("")) {

            return true;

        } else {

            return false;

        }

    }

    public Boolean soloFecha(String pstr, Boolean blnNullAllow) {
        //checkForDate (yyyy-MM-dd)
        if (blnNullAllow && pstr.equals("")) {

            return true;
        } else {

            int intTamanio = pstr.length();

            if (intTamanio != 10) {
                return false;

            }

            // For text shaped yyyy-MM-dd, year is characters 0–3, month 5–6 and day 8–9, with
            // dashes expected at positions 4 and 7.
            String strDia = pstr.substring(8);
            String strMes = pstr.substring(5, 7);
            String strAnio = pstr.substring(0, 4);

            if (isNumeric(strDia) && isNumeric(strMes) && isNumeric(strAnio)) {

                if ((pstr.substring(4, 5).equals("-")) && (pstr.substring(7, 8).equals("-"))) {

                    // Only the ranges day 1–31 and month 1–12 are checked, so the day and month
                    // are not validated against each other. The year only needs to parse as an
                    // int.
                    if ((Integer.parseInt(strDia) >= 1 && Integer.parseInt(strDia) <= 31)) {

                        if (Integer.parseInt(strMes) >= 1 && Integer.parseInt(strMes) <= 12) {

                            return true;

                        } else {

                            return false;

                        }

                    } else {

                        return false;

                    }

                } else {
                    return false;
                }

            } else {
                return false;
            }

        }

    }

    private static boolean isNumeric(String cadena) {

        try {

            Integer.parseInt(cadena);
            return true;

        } catch (NumberFormatException nfe) {
            return false;
        }
    }
    public boolean isEmail(String correo) {
        Pattern pat = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher mat = pat.matcher(correo);
        
        if (mat.find()) {
            System.out.println("[" + mat.group() + "]");
            return true;
        } else {
            
            return false;
        }
       
    }
}
