package kr.qualevik.fourforyou;

/**
 * The sign tables that the reading indexes into.
 */
public class AppConstants {
    /**
     * The ten stems, 갑 first.
     */
    public String[] codeA = {"갑", "을", "병", "정", "무", "기", "경", "신", "임", "계"};
    /**
     * The twelve branches in calendar order, 자 first.
     */
    public String[] codeB = {"자", "축", "인", "묘", "진", "사", "오", "미", "신", "유", "술", "해"};
    /**
     * The branches in element order, indexed like the stems; the earths 술 and 축 are 10 and 11.
     */
    public String[] codeB1 = {"인", "묘", "사", "오", "진", "미", "신", "유", "해", "자", "술", "축"};
    /**
     * Relations to an even (yang) day stem.
     */
    public String[] codeC = {"비견", "겁재", "식신", "상관", "편재", "정재", "편관", "정관", "편인", "정인"};
    /**
     * Relations to an odd (yin) day stem.
     */
    public String[] codeD = {"겁재", "비견", "상관", "식신", "정재", "편재", "정관", "편관", "정인", "편인"};
}
