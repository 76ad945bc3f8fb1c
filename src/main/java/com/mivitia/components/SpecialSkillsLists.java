/*
 * Holds two tables of drawable resource IDs indexed by special-skill code; SelectPlayerListRow
 * passes entries of SPECIAL_SKILLS_SMALL to setImageResource and uses entry 0 for a player without
 * skills.
 */
package com.mivitia.components;

public class SpecialSkillsLists {

	/**
	 * Entries 1 to 25 follow the numbered skill codes and entry 0 is the placeholder; the row
	 * builder's range check uses this table's length of 26.
	 */
	public static final int[] SPECIAL_SKILLS_SMALL = { 
		2130838310, 
		2130838350, //1
        2130838382, //2
        2130838387, //3
        2130838392, //4 
        2130838397, //5
        2130838402, //6
        2130838406, //7
        2130838409, //8
        2130838412, //9
        2130838313, //10
        2130838316, //11
        2130838319, //12
        2130838322, //13
        2130838325, //14
        2130838328, //15
        2130838332, //16
        2130838337, //17
        2130838342, //18
        2130838347, //19
        2130838355, //20
        2130838360, //21
        2130838365, //22
        2130838370, //23
        2130838374, //24
        2130838378, //25
        };



/**
 * Uses the same indexing as SPECIAL_SKILLS_SMALL: 26 entries, with entry 0 unnumbered.
 */
public static final int[] SPECIAL_SKILLS = { 
	2130838309, 
	2130838311, //1
    2130838352, //2
    2130838385, //3
    2130838390, //4 
    2130838395, //5
    2130838400, //6
    2130838405, //7
    2130838408, //8
    2130838411, //9
    2130838312, //10
    2130838315, //11
    2130838318, //12
    2130838321, //13
    2130838324, //14
    2130838327, //15
    2130838330, //16
    2130838335, //17
    2130838340, //18
    2130838345, //19
    2130838353, //20
    2130838358, //21
    2130838363, //22
    2130838368, //23
    2130838373, //24
    2130838376, //25
    };

}
