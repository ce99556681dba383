/*
 * Static tables of resource ids, track titles, save file names and download URLs. The three audio
 * tables are parallel two-dimensional arrays indexed as [row][track]. An entry's title in
 * audio_display, file name in audio_save_name and link in audio_links share the same indices. Each
 * has six rows, but only row 0 is filled, with 27 entries. domain_name is computed once by
 * getDomain when the class initializes, and every link is built from it. images_full holds the
 * wallpapers that ImageViewFragment pages through.
 */
package co.sydetec.nrt6;

public class Lists {

    /**
     * Must stay declared above audio_links. Static fields initialize in source order, so a later
     * declaration would still be null when the links are built, and every link would start with
     * "null".
     */
    static String domain_name = getDomain();

    static int[] gList = { };
    /**
     * Six rows; only row 0 has titles, 27 of them. Code that walks rows 1 to 5 gets zero-length
     * arrays.
     */
    static int[][] audio_display = { { R.string.song1, R.string.song2
            , R.string.song3, R.string.song4
            , R.string.song5, R.string.song6
            , R.string.song7, R.string.song8
            , R.string.song9, R.string.song10
            , R.string.song11, R.string.song12
            , R.string.song13, R.string.song14
            , R.string.song15, R.string.song16
            , R.string.song17, R.string.song18
            , R.string.song19, R.string.song20
            , R.string.song21, R.string.song22
            , R.string.song23, R.string.song24
            , R.string.song25, R.string.song26
            , R.string.song27}
            , { }, { }, { }, { }, { }};

    /**
     * Each entry matches the last path segment of the link at the same indices in audio_links,
     * including the embedded space in entry 04.
     */
    static String[][] audio_save_name = { { "01_PYARA_SAJA_HAI_TERA_DWAR.mp3"
            , "02_DWARE_CHALIYE_MAIYA_KE.mp3"
            , "03_SHER_PE_SAWAR.mp3"
            , "04_DAYA _KARO_MAA.mp3"
            , "05_SUNO_SUNO_VINTI_MAA_MERI.mp3"
            , "06_TUM_BASI_HO_KAN_KAN_MEIN.mp3"
            , "07_BHAR_DE_BHAR_DE.mp3"
            , "08_TERA_SEHRA_AMBE_MAA.mp3"
            , "09_MATA_SHERAWALI_AAYI_HAIN.mp3"
            , "10_MANSHA_DEVI_MANSHA_POORI.mp3"
            , "11_AAYE_NAVRATRE_BHAKTON.mp3"
            , "12_NAVRATON_KI_AAYI_HAI_BAHAR.mp3"
            , "13_MAA_KI_HAR_BAAT_NIRALI_HAI.mp3"
            , "14_SHERAWALI_TU_HAI_MAIYA.mp3"
            , "15_MAIYAAJI_DENA_VARDAAN.mp3"
            , "16_CHALO_DAR_SHERAWALI_KE.mp3"
            , "17_SAB_KI_BHAKTI_HAI_MAA.mp3"
            , "18_MAA_KE_DWARE_JAYENGE.mp3"
            , "19_KABHI_FURSAT_HO_TO_JAGDAMBE.mp3"
            , "20_MAA_SAB_HAI_TUMHARE_HAATHON.mp3"
            , "21_EK_BHOLI_BHALI_KANYA.mp3"
            , "22_TERE_DARBAR_ME_KHUSHI.mp3"
            , "23_MUJHE_RANG_DE_O_RANGREZ.mp3"
            , "24_AMRIT_KI_BARSE_BADARIYA.mp3"
            , "25_AMBE_TU_HAI_JAGDAMBE.mp3"
            , "26_MAIN_PARDESI_HOON.mp3"
            , "27_JIS_GHAR_MEIN_MAA_KI_JYOT.mp3"}
            , { }, { }, { }, { }, { }};

    /**
     * Each link is domain_name, then the fixed folder path, then the same file name as in
     * audio_save_name at those indices.
     */
    static String[][] audio_links = { {domain_name+"/bjn/Maa_Sherawali/01_PYARA_SAJA_HAI_TERA_DWAR.mp3"
            , domain_name+"/bjn/Maa_Sherawali/02_DWARE_CHALIYE_MAIYA_KE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/03_SHER_PE_SAWAR.mp3"
            , domain_name+"/bjn/Maa_Sherawali/04_DAYA _KARO_MAA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/05_SUNO_SUNO_VINTI_MAA_MERI.mp3"
            , domain_name+"/bjn/Maa_Sherawali/06_TUM_BASI_HO_KAN_KAN_MEIN.mp3"
            , domain_name+"/bjn/Maa_Sherawali/07_BHAR_DE_BHAR_DE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/08_TERA_SEHRA_AMBE_MAA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/09_MATA_SHERAWALI_AAYI_HAIN.mp3"
            , domain_name+"/bjn/Maa_Sherawali/10_MANSHA_DEVI_MANSHA_POORI.mp3"
            , domain_name+"/bjn/Maa_Sherawali/11_AAYE_NAVRATRE_BHAKTON.mp3"
            , domain_name+"/bjn/Maa_Sherawali/12_NAVRATON_KI_AAYI_HAI_BAHAR.mp3"
            , domain_name+"/bjn/Maa_Sherawali/13_MAA_KI_HAR_BAAT_NIRALI_HAI.mp3"
            , domain_name+"/bjn/Maa_Sherawali/14_SHERAWALI_TU_HAI_MAIYA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/15_MAIYAAJI_DENA_VARDAAN.mp3"
            , domain_name+"/bjn/Maa_Sherawali/16_CHALO_DAR_SHERAWALI_KE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/17_SAB_KI_BHAKTI_HAI_MAA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/18_MAA_KE_DWARE_JAYENGE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/19_KABHI_FURSAT_HO_TO_JAGDAMBE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/20_MAA_SAB_HAI_TUMHARE_HAATHON.mp3"
            , domain_name+"/bjn/Maa_Sherawali/21_EK_BHOLI_BHALI_KANYA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/22_TERE_DARBAR_ME_KHUSHI.mp3"
            , domain_name+"/bjn/Maa_Sherawali/23_MUJHE_RANG_DE_O_RANGREZ.mp3"
            , domain_name+"/bjn/Maa_Sherawali/24_AMRIT_KI_BARSE_BADARIYA.mp3"
            , domain_name+"/bjn/Maa_Sherawali/25_AMBE_TU_HAI_JAGDAMBE.mp3"
            , domain_name+"/bjn/Maa_Sherawali/26_MAIN_PARDESI_HOON.mp3"
            , domain_name+"/bjn/Maa_Sherawali/27_JIS_GHAR_MEIN_MAA_KI_JYOT.mp3"}
            , { }, { }, { }, { }, { }};

    /**
     * One entry, like the one filled row of the audio tables.
     */
    static Integer[] genre_images = {R.drawable.genre1_75};

    static Integer[] audio_images_512 = {R.drawable.genre1};

    static Integer[] mThumbIds = { };

    /**
     * Its order sets the numbers in the names ImageViewFragment saves: index 0 becomes
     * image0.JPEG, and so on up to image2.JPEG.
     */
    static Integer[] images_full = {R.drawable.wall1, R.drawable.wall2, R.drawable.wall3};

    // Builds the base URL; each lowercase letter of the stored name is shifted back by one
    public static String getDomain(){
        String proto = "http://";
        String name = "bqqspll";
        String domain = ".com";
        String name_final = "";
        int ch_ascii;

        // Only characters from 97 to 122, 'a' to 'z', are shifted down by one code point, so 'c'
        // (99) becomes 'b' (98). Any other character is copied unchanged.
        for(int i=0; i < name.length();i++){
            char ch = name.charAt(i);
            ch_ascii = (int) (ch);
            if(ch_ascii >= 97 && ch_ascii<= 122){
                ch = (char)(ch_ascii-1);
            }
            name_final = name_final + ch;
        }

        // The result has no trailing slash, which is why every entry in audio_links starts its
        // path with "/".
        return (proto+name_final+domain);
    }
}
