package net.bradenor.iotutilities.utils;

import android.widget.ArrayAdapter;

import com.google.protobuf.ByteString;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DataUtils{

    public static final String SYMBOLS = "!§$%&/()=?[]{}#+-.,";
    public static final String HIGHLIGHTING_DEFAULT = "<font color='#colorRes'>%s</font>";

    /**
     * Concatenate byte array
     * @param data Array
     * @return Returns concatenated byte array as String
     */
    public static String concatByteArray(byte[] data){

        if(data != null && data.length > 0){

            StringBuilder output = new StringBuilder();
            for(byte b: data){
                output.append(b).append(" ");
            }
            return output.toString();
        }
        return "N/A";
    }

    public static String concatByteArrayHex(byte[] data){

        if(data != null && data.length > 0){

            StringBuilder output = new StringBuilder();
            for(byte b: data){
                output.append(String.format("%02X", b)).append(" ");
            }
            return output.toString();
        }
        return "N/A";
    }

    /**
     * Concatenate an array
     * @param data Array
     * @param <T> Template class
     * @return Returns concatenated array as String
     */
    public static <T> String concatArray(T[] data){

        StringBuilder output = new StringBuilder();
        for (T datum : data) {
            output.append(datum).append(", ");
        }
        // The trailing ", " is cut off; an empty array gives "".
        return output.substring(0, output.length() > 0 ? output.length() - 2 : 0);
    }

    /**
     * Reverse an array
     * @param data Array
     * @param clazz Class of array template
     * @param <T> Array template
     * @return Returns the reversed array (Source array stays unchanged)
     */
    public static <T> T[] reverseArray(T[] data, Class<T> clazz){

        //noinspection unchecked
        T[] reversedArray = (T[]) Array.newInstance(clazz, data.length);

        for(int i = 0; i < data.length; i++){
            reversedArray[i] = data[data.length - 1 - i];
        }

        return reversedArray;
    }

    public static int sumIntegerArray(int[] array){

        int sum = 0;
        for(int i: array){
            sum += i;
        }
        return sum;
    }

    /**
     * Check whether a String contains another String (case and white space insensitive)
     * @param one String to search in
     * @param two String to search for
     * @return True if String one contains String two, otherwise false
     */
    public static boolean containsIgnoreCase(String one, String two){

        if(one != null && two != null){
            return DataUtils.caseInsensitiveString(one).contains(DataUtils.caseInsensitiveString(two));
        }
        return false;
    }

    /**
     * Check whether any String of an ArrayList contains a specific String (case insensitive)
     * @param arrayList ArrayList to search in
     * @param toCompare String to compare
     * @return True if an entry of the ArrayList contains the String, otherwise false
     */
    public static boolean containsIgnoreCaseRecursive(ArrayList<String> arrayList, String toCompare){

        if(arrayList != null && toCompare != null){
            for(String s : arrayList){
                if(DataUtils.containsIgnoreCase(s, toCompare)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check whether an ArrayList contains a specific String (case insensitive)
     * @param arrayList ArrayList to search in
     * @param toCompare String to compare
     * @return True if ArrayList contains String, otherwise false
     */
    public static boolean containsIgnoreCase(ArrayList<String> arrayList, String toCompare){

        if(arrayList != null && toCompare != null){

            ArrayList<String> simplifiedList = new ArrayList<>();
            arrayList.forEach(v -> simplifiedList.add(DataUtils.caseInsensitiveString(v)));
            return simplifiedList.contains(DataUtils.caseInsensitiveString(toCompare));
        }
        return false;
    }

    /**
     * Compare two Strings (case insensitive)
     * @param one String one
     * @param two String two
     * @return True if Strings are equal, otherwise false
     */
    public static boolean nullSafeEqualsIgnoreCase(String one, String two){

        if(one != null && two != null){
            return DataUtils.caseInsensitiveString(one).equals(DataUtils.caseInsensitiveString(two));
        }
        return false;
    }

    /**
     * Check whether a String starts with a specific String (case insensitive)
     * @param one String one
     * @param two String two
     * @return True if String one starts with String two, otherwise false
     */
    public static boolean startsWithIgnoreCase(String one, String two){

        if(one != null && two != null){
            return DataUtils.caseInsensitiveString(one).startsWith(DataUtils.caseInsensitiveString(two));
        }
        return false;
    }

    /**
     * Compare two IP addresses (ignoring the port)
     * @param one IP address 1
     * @param two IP address 2
     * @return True if addresses are equal, otherwise false
     */
    public static boolean compareIPAddresses(String one, String two){
        try{
            // Everything after the first ":" is dropped and every "/" is removed. IPv6 text is cut
            // at its first colon.
            String v1 = one.replace("/", "").split(":")[0];
            String v2 = two.replace("/", "").split(":")[0];
            return v1.equalsIgnoreCase(v2);
        }catch(Exception ignore){}

        return false;
    }

    /**
     * Create case insensitive String
     * @param src Source String
     * @return Lower case String, stripped of all white space
     */
    public static String caseInsensitiveString(String src){

        // Whitespace anywhere is removed, so "Foo Bar" and "foobar" compare equal in the helpers
        // above.
        return src != null ? src.toLowerCase().replaceAll("\\s+", "") : "";
    }

    /**
     * Uppercase first character
     * @param src Source String
     * @return First character in upper case, the rest in lower case
     */
    public static String toDefaultCase(String src){

        // An empty src throws StringIndexOutOfBoundsException.
        return src.substring(0, 1).toUpperCase() + src.substring(1).toLowerCase();
    }

    /**
     * Validate an Integer
     * @param input Integer as String
     * @return True if the input is a valid Integer
     */
    public static boolean validateInteger(String input){
        try{
            Integer.parseInt(input);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateInteger(String input, int min, int max){

        try{

            int temp = Integer.parseInt(input);

            return temp >= min && temp <= max;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validate8BitInteger(String input){

        try{

            int temp = Integer.parseInt(input);

            return temp >= 0 && temp <= 255;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validate16BitInteger(String input){

        try{

            int temp = Integer.parseInt(input);

            return temp >= 0 && temp <= 65535;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateFloat(String input){
        try{
            Float.parseFloat(input);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateFloat(String input, float min, float max){

        try{

            float temp = Float.parseFloat(input);

            return temp >= min && temp <= max;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateDouble(String input){

        try{
            Double.parseDouble(input);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateString(String input){

        return (input != null) && (!input.isEmpty());
    }

    /**
     * Validate an UUID
     * @param uuid UUID in String form
     * @return True if the input is a valid UUID
     */
    public static boolean validateUUID(String uuid){

        try{
            // The length check repeats what the pattern already enforces: 32 hex digits plus 4
            // dashes make 36 characters.
            return uuid.matches("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}") && uuid.length() == 36;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Validate Json
     * @param json Json as String
     * @return True if the input is a valid Json object
     */
    public static boolean validateJson(String json){

        try{

            if(!validateString(json))
                return false;

            new JSONObject(json);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateHexadecimalString(String input){

        try{
            // An even count of at least 2 hex digits is required, so each pair forms a whole byte.
            return input.matches("^[A-Fa-f0-9]+$") && input.length() >= 2 && input.length() % 2 == 0;
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateClientAddress(String address){

        try{
            // Each octet is 0 to 255, followed by a dot or by the end of the input; leading zeros
            // such as "01" are accepted.
            return validateString(address) && address.matches("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.|$)){4}$");
        }catch(Exception e){
            return false;
        }
    }

    public static boolean validateEnOceanIdentifier(String id, int tuples){

        try{
            // tuples is the expected number of bytes: "A1B2C3D4" is 4.
            return validateHexadecimalString(id) && id.length() % 2 == 0 && id.length()/2 == tuples;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Validate a payload
     * @param payload Payload
     * @return True if the first element of the payload is an ArrayList
     */
    public static boolean validatePayload(List<Object> payload){

        try{
            return payload != null && payload.size() > 0
                    && payload.get(0) != null && payload.get(0) instanceof ArrayList;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Combines the flag lists of all payloads that RecyclerView merged before a rebind; entries
     * that are not lists are skipped.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<String> mergePayloadFlags(List<Object> payload){
        ArrayList<String> flags = new ArrayList<>();
        for (Object payloadEntry : payload) if (payloadEntry instanceof ArrayList) flags.addAll((ArrayList<String>) payloadEntry);
        return flags;
    }

    /**
     * Format an Enum name
     * @param name Enum constant name
     * @return Returns formatted Enum constant name
     */
    public static String formatEnumName(String name){

        // Each underscore is removed and the letter after it is upper-cased, so "MY_NAME" becomes
        // "MYName"; the rest keeps its case. A trailing underscore makes substring(l + 1, l + 2)
        // throw.
        while (name.contains("_")){

            int l = name.indexOf("_");
            String one = name.substring(0, l);
            String two = name.substring(l + 1, l + 2).toUpperCase();
            String three = name.substring(l + 2);

            name = one + two + three;
        }

        // Names of up to two characters, and names whose first character is lower case with an
        // upper-case second, are returned unchanged; otherwise only the first character is
        // upper-cased.
        if (name.length() <= 2 || Character.isLowerCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
            return name;
        } else
            return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Format an address
     * @param address Raw address
     * @param reverse Toggle between reverse and non-reverse formatting
     * @return Returns formatted address
     */
    public static String formatAddress(String address, boolean reverse){

        StringBuilder stringBuilder = new StringBuilder();
        if(reverse){

            // Pairs are read from the end, so "A1B2C3" gives "C3:B2:A1". An odd length leaves the
            // first character out, while the forward loop throws on an odd length.
            for(int x = address.length()-2; x >= 0; x-= 2){

                stringBuilder.append(address, x, x + 2).append(":");
            }
        }else{

            for(int x = 0; x < address.length(); x+= 2){

                stringBuilder.append(address, x, x + 2).append(":");
            }
        }

        // This drops the trailing ":" and throws on an empty address, because the builder is then
        // empty.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public static String getFileName(String path){

        try{

            String[] split = path.split("/");
            // Only the last extension is removed: "dir/a.tar.gz" gives "a.tar". replace removes
            // every ".gz" in the name, not just the final one.
            String[] splitTwo = split[split.length - 1].split("\\.");
            return split[split.length - 1].replace("."+splitTwo[splitTwo.length - 1], "");
        }catch(Exception e){
            return path;
        }
    }

    public static String toFileName(String string, String removeCharacters){

        String result = string;
        for(int i = 0; i < removeCharacters.length(); i++)
            result = result.replace(String.valueOf(removeCharacters.charAt(i)), "");

        return result.replace(" ", "-");
    }

    /**
     * Make a deep clone of a ArrayList
     * @param original Original ArrayList instance
     * @param <T> ArrayList template
     * @return Returns a clone
     */
    public static <T> ArrayList<T> deepClone(ArrayList<T> original){

        if(original.size() > 0){
            try{

                ArrayList<T> cloneList = new ArrayList<>(original.size());
                // The copy constructor is looked up from the first element's class and used for
                // all elements. An element of another class fails inside the loop and is skipped,
                // and an element with no such constructor, such as Integer, makes the whole call
                // return an empty list.
                Constructor<? extends Object> cloneConstructor = original.get(0).getClass().getConstructor(original.get(0).getClass());
                original.forEach(v -> {
                    // An element that fails to copy is only logged, so the clone can be shorter
                    // than the original.
                    try { cloneList.add((T) cloneConstructor.newInstance(v)); }
                    catch (Exception e) { e.printStackTrace(); }
                });
                return cloneList;
            }catch(Exception e){
                e.printStackTrace();
                return new ArrayList<>();
            }

        }

        return new ArrayList<>();
    }

    /**
     * Make a deep clone of a List
     * @param original Original List instance
     * @param <T> List template
     * @return Returns a clone
     */
    public static <T> List<T> deepClone(List<T> original){

        if(original.size() > 0){
            try{

                List<T> cloneList = new ArrayList<>(original.size());
                Constructor<? extends Object> cloneConstructor = original.get(0).getClass().getConstructor(original.get(0).getClass());
                original.forEach(v -> {
                    try { cloneList.add((T) cloneConstructor.newInstance(v)); }
                    catch (Exception e) { e.printStackTrace(); }
                });
                return cloneList;
            }catch(Exception e){
                e.printStackTrace();
                return new ArrayList<>();
            }

        }

        return new ArrayList<>();
    }

    /**
     * Make a deep clone of a Map
     * @param original Original Map instance
     * @param out Result Map instance
     * @param <K> Keys template
     * @param <V> Values template
     * @return Returns a clone
     */
    public static <K, V> Map<K, V> deepClone(Map<K, V> original, Map<K, V> out){

        if(original.size() > 0){

            try{

                // Keys and values are each copied through a constructor of their own class that
                // takes one object of that class, found from the first entry only. Entries whose
                // copy fails are logged and left out of out.
                Constructor<? extends Object> keyConstructor = new ArrayList<>(original.keySet()).get(0).getClass().getConstructor(new ArrayList<>(original.keySet()).get(0).getClass());
                Constructor<? extends Object> valueConstructor = new ArrayList<>(original.values()).get(0).getClass().getConstructor(new ArrayList<>(original.values()).get(0).getClass());
                original.forEach((k, v) -> {

                    try {

                        @SuppressWarnings("unchecked") K newKey = (K) keyConstructor.newInstance(k);
                        @SuppressWarnings("unchecked") V newValue = (V) valueConstructor.newInstance(v);
                        out.put(newKey, newValue);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // out is filled in place and returned; entries already in it are kept, and it is returned
        // unchanged when original is empty.
        return out;
    }

    /**
     * Cast elements to ArrayList
     * @param ts Elements
     * @param <T> Arraylist template
     * @return Returns converted elements
     */
    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... ts){
        return new ArrayList<>(Arrays.asList(ts));
    }

    /**
     * Get last entry index of a ArrayList
     * @param list ArrayList instance
     * @param <T> ArrayList Template
     * @return Index of last entry
     */
    public static <T> int getLastIndex(ArrayList<T> list){
        // An empty list also gives 0, the same as a list with one entry.
        return list.size() > 0 ? list.size() - 1 : 0;
    }

    /**
     * Convert ArrayAdapter to ArrayList
     * @param adapter ArrayAdapter instance
     * @param <T> ArrayAdapter template
     * @return Returns converted list
     */
    public static <T> ArrayList<T> getAdapterValues(ArrayAdapter<T> adapter){
        ArrayList<T> out = new ArrayList<>();
        for(int i = 0; i < adapter.getCount(); i++){
            out.add(adapter.getItem(i));
        }
        return out;
    }

    /**
     * Get the collection index of a collection of type 'collection' where condition applies
     * @param collection Collection, where the index of the object is requested
     * @param condition Condition for index search
     * @param <T> Type of the collection
     * @return Index
     */
    public static <T> int getCollectionIndex(List<T> collection, Predicate<T> condition){
        for(T item : collection){
            if(condition.test(item)){
                // indexOf returns the first element equal to the match, which can come before the
                // item the predicate accepted if duplicates are equal.
                return collection.indexOf(item);
            }
        }
        return -1;
    }

    public static <Keys, Values> Map<Keys, Values> constructMap(List<Keys> keys, List<Values> values){
        // Keys are taken in order; values must be at least as long as keys. A duplicate key, or a
        // null key or value, makes Collectors.toMap throw.
        return IntStream.range(0, keys.size())
                .boxed().collect(Collectors.toMap(keys::get, values::get));
    }

    public static String convertBytesReadable(long bytes){

        if(bytes < 1024)
            return bytes+" B";

        double value = bytes;
        int z = (int) (Math.log(value) / Math.log(1024.0));

        // z is the power of 1024 below the value, so 1536 bytes gives z = 1 and "1.5 kB"; z - 1
        // indexes "kMGTPE", and since values under 1024 returned early, z is at least 1 here.
        return String.format("%.1f %sB", value / Math.pow(1024.0, z), String.valueOf("kMGTPE".charAt(z - 1)));
    }

    public static long convertBytesUnit(long bytes){
        // The value is given in the unit that convertBytesReadable picks, with the decimal part
        // cut off: 1536 bytes give 1 (kB), while counts under 1024 are returned as they are.
        return bytes < 1024 ? bytes : (long) (bytes / Math.pow(1024.0, (int) (Math.log(bytes) / Math.log(1024.0))));
    }

    public static String convertBitsReadable(long bytes){

        // This multiplication overflows for inputs above Long.MAX_VALUE / 8, and the bit count is
        // then negative and returned as a small "Bit" string.
        long bits = bytes*8;

        if(bits < 1024)
            return bits+" Bit";

        double value = bits;
        int z = (int) (Math.log(value) / Math.log(1024.0));

        // 2048 bytes are 16384 bits, so z = 1 and the result is "16.0 kBit"; the prefixes are
        // powers of 1024, not 1000.
        return String.format("%.1f %sBit", value / Math.pow(1024.0, z), String.valueOf("kMGTPE".charAt(z - 1)));
    }

    public static long convertBitsUnit(long bytes){
        // The value is given in the unit that convertBitsReadable picks, with the decimal part
        // cut off: 2048 bytes give 16 (kBit).
        long bits = bytes*8;
        return bits < 1024 ? bits : (long) (bits / Math.pow(1024.0, (int) (Math.log(bits) / Math.log(1024.0))));
    }

    public static ByteString byteInteger(int i){
        // Only the lowest 8 bits of i are kept, so 256 gives the byte 0 and 255 gives -1.
        return ByteString.copyFrom(new byte[]{(byte) i});
    }

    public static ByteString byteIntegerTwo(int i){
        // The low byte is written first (little endian), so 0x1234 becomes the bytes 0x34, 0x12;
        // bits above 16 are dropped.
        return ByteString.copyFrom(new byte[]{(byte)(i & 0xFF), (byte)((i >> 8) & 0xFF)});
    }

    public static ByteString byteOne(){
        return ByteString.copyFrom(new byte[]{1});
    }

    public static ByteString byteZero(){
        return ByteString.copyFrom(new byte[]{0});
    }

    public static byte byteHex(String hex){
        return NorthboundUtils.convertHexToByteRaw(hex)[0];
    }

    // Directives are packed one after another from bit 0 up: the bits startIndex up to endIndex
    // (exclusive) of each directive's byte fill the next free positions. For example, (data, 4, 8)
    // followed by (data2) gives 4 + 8 = 12 bits. bitSetSize is only an initial capacity hint and
    // does not limit the result.
    public static BitSet bitSetFromArray(int bitSetSize, BitSetCreationDirective... directives){

        BitSet bitSet = new BitSet(bitSetSize);

        int actualIndex = 0;
        for(BitSetCreationDirective directive : directives){

            // Positions above 7 read past the byte: the shift then repeats its sign bit, so such
            // bits copy bit 7.
            for(int x = 0; x < directive.endIndex - directive.startIndex; x++){

                bitSet.set(actualIndex + x, bitState(directive.data, directive.startIndex + x));
            }
            actualIndex += directive.endIndex - directive.startIndex;
        }

        return bitSet;
    }

    public static int integerFromArray(int bitSetSize, BitSetCreationDirective... directives){
        return integerFromBitSet(bitSetFromArray(bitSetSize, directives));
    }

    public static int integerFromBitSet(BitSet input){

        int value = 0;

        // BitSet.length() is one past the highest set bit, so trailing clear bits are skipped. Bit
        // 31 lands in the sign, and bits from 32 on wrap round in the shift, because Java masks
        // int shift distances to 5 bits.
        for (int i = 0; i < input.length(); i++) {
            value += input.get(i) ? (1 << i) : 0;
        }

        return value;
    }

    public static int fromHexadecimal(String string){
        return Integer.parseInt(string, 16);
    }

    public static String highlightString(String text, String passage, String pattern){

        // The passage is quoted so regex characters in it match literally, and the search ignores
        // case.
        Matcher match = Pattern.compile(Pattern.quote(passage), Pattern.CASE_INSENSITIVE).matcher(text);

        // The pattern must contain one %s, such as HIGHLIGHTING_DEFAULT.
        // Every match, in any spelling, is wrapped in one pass over the original text, so markup
        // that has already been inserted is not searched again.
        text = match.replaceAll(String.format(Matcher.quoteReplacement(pattern), "$0"));

        return text;
    }

    public static String formatPercentage(float count, float totalCount){

        // A zero totalCount yields an infinity or NaN percentage and does not throw.
        return count + " (" + new DecimalFormat("#.##").format((count / totalCount) * 100) + "%)";
    }

    public static String RGBAHexToRGBHex(String RGBAHex){
        // The input is expected as "#AARRGGBB": this drops "#" and the alpha byte.
        return "#"+RGBAHex.substring(3);
    }

    public static String RGBHexToRGBAHex(String RGBHex){
        return "#ff"+RGBHex.replace("#", "");
    }

    public static int[] RGBHexToARGBIntArray(String RGBHex){

        String rawRGB = RGBHex.replace("#", "");

        int offset = 0;
        // The first element is an alpha of 0. offset advances 0, 2, 4 over "RRGGBB".
        return new int[]{ 0,
                    Integer.parseInt(rawRGB.substring(offset, offset += 2), 16),
                    Integer.parseInt(rawRGB.substring(offset, offset += 2), 16),
                    Integer.parseInt(rawRGB.substring(offset, offset + 2), 16),
                };
    }

    public static boolean bitState(byte b, int position){

        // Position 0 is the least significant bit; a negative byte is sign-extended before the
        // shift.
        return ((b >> position) & 1) == 1;
    }

    public static float mathClamp(float input, int lowerBound, int upperBound){

        // The bounds are not checked for order; with lowerBound above upperBound, the lower one
        // wins for small inputs.
        if(input < lowerBound) return lowerBound;
        return input > upperBound ? upperBound : input;
    }

    public static int resolveInteger(byte high, byte low){
        // Masking with 0xFF stops sign extension, so high = 0x12 and low = (byte) 0xF0 give 0x12F0
        // and not a negative value.
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    // One directive selects the bits startIndex up to endIndex (exclusive) of a byte; the
    // one-argument form takes all 8 bits.
    public static class BitSetCreationDirective{

        private final byte data;
        private final int startIndex;
        private final int endIndex;

        public BitSetCreationDirective(byte data, int startIndex, int endIndex){

            this.data = data;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public BitSetCreationDirective(byte data){

            this.data = data;
            this.startIndex = 0;
            this.endIndex = 8;
        }
    }
}
