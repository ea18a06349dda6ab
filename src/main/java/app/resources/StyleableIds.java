/*
 * Supplies fixed int data and no methods: 405 index constants, INDEX_0 through INDEX_404, and 135
 * arrays, ATTRS_0 through ATTRS_134. A caller reads an array at a position named by a constant. No
 * field here ties a constant to an array, so the callers keep that pairing. Each array holds its
 * values in strictly ascending order with no repeats, and every index value lies between 0 and 66,
 * so a constant is in range only for arrays longer than its value. The constants are copied into
 * callers when those compile, while each array is one shared object built when this class
 * initializes.
 */
package app.resources;

/* Attribute id arrays of the styleables and the attribute indices used with them. */
public final class StyleableIds {

    /**
     * Every INDEX_ field is a compile-time constant, so javac copies its number into each class
     * that reads it, and reading it never initializes this class. A class compiled against an old
     * value keeps that value until it is recompiled. Value 0 is a valid position in every array
     * here except the empty ATTRS_3.
     */
    public static final int INDEX_0 = 0;
    /**
     * INDEX_1 is 15, which is valid only in arrays of at least 16 entries. Read against ATTRS_0,
     * which has 29 entries, it gives 0x7F0301EE. Against ATTRS_15, which has 7 entries, it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_1 = 15;
    /**
     * INDEX_2 repeats the 0 of INDEX_0. Two constants with the same number give the same id only
     * when read against the same array: position 0 holds 0x7F030046 in ATTRS_0 but 0x010100B3 in
     * ATTRS_1.
     */
    public static final int INDEX_2 = 0;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 6;
    public static final int INDEX_5 = 4;
    /**
     * A value of 40 needs at least 41 entries. Only seven arrays have that many: ATTRS_17,
     * ATTRS_25, ATTRS_34, ATTRS_35, ATTRS_37, ATTRS_62 and ATTRS_124. In ATTRS_25, position 40
     * holds 0x7F030412.
     */
    public static final int INDEX_6 = 40;
    public static final int INDEX_7 = 3;
    public static final int INDEX_8 = 0;
    public static final int INDEX_9 = 1;
    /**
     * 16 is the length of ATTRS_122, so against that array it is one past the end and throws. In
     * ATTRS_16, which has 22 entries, position 16 holds 0x7F0301CC, the id that ATTRS_122 keeps at
     * position 12.
     */
    public static final int INDEX_10 = 16;
    public static final int INDEX_11 = 1;
    public static final int INDEX_12 = 4;
    public static final int INDEX_13 = 7;
    public static final int INDEX_14 = 5;
    /**
     * 41 is the last valid position of ATTRS_25, whose 42 entries end with 0x7F030421. ATTRS_0,
     * with 29 entries, would throw for the same number.
     */
    public static final int INDEX_15 = 41;
    public static final int INDEX_16 = 1;
    public static final int INDEX_17 = 19;
    public static final int INDEX_18 = 5;
    public static final int INDEX_19 = 8;
    public static final int INDEX_20 = 6;
    /**
     * 42 is one past the end of ATTRS_25. Of the seven arrays with more than 40 entries, only six
     * accept it: ATTRS_17, ATTRS_34, ATTRS_35, ATTRS_37, ATTRS_62 and ATTRS_124.
     */
    public static final int INDEX_21 = 42;
    public static final int INDEX_22 = 0;
    public static final int INDEX_23 = 2;
    /**
     * Position 20 is inside ATTRS_16, which has 22 entries, and holds 0x7F0303E5 there. The same
     * id sits at position 14 in ATTRS_122, so a position copied from one array reads a different
     * id in the other.
     */
    public static final int INDEX_24 = 20;
    public static final int INDEX_25 = 0;
    public static final int INDEX_26 = 6;
    public static final int INDEX_27 = 9;
    public static final int INDEX_28 = 7;
    /**
     * Values from 43 upward fit only the six arrays with at least 67 entries. The shortest of
     * these, ATTRS_124, ends at position 66.
     */
    public static final int INDEX_29 = 43;
    public static final int INDEX_30 = 0;
    public static final int INDEX_31 = 1;
    public static final int INDEX_32 = 1;
    public static final int INDEX_33 = 7;
    public static final int INDEX_34 = 8;
    public static final int INDEX_35 = 44;
    public static final int INDEX_36 = 1;
    public static final int INDEX_37 = 2;
    public static final int INDEX_38 = 0;
    public static final int INDEX_39 = 0;
    public static final int INDEX_40 = 0;
    public static final int INDEX_41 = 2;
    public static final int INDEX_42 = 8;
    public static final int INDEX_43 = 9;
    public static final int INDEX_44 = 45;
    public static final int INDEX_45 = 2;
    public static final int INDEX_46 = 3;
    public static final int INDEX_47 = 1;
    public static final int INDEX_48 = 1;
    public static final int INDEX_49 = 1;
    public static final int INDEX_50 = 9;
    public static final int INDEX_51 = 0;
    public static final int INDEX_52 = 10;
    public static final int INDEX_53 = 46;
    public static final int INDEX_54 = 3;
    public static final int INDEX_55 = 4;
    public static final int INDEX_56 = 2;
    public static final int INDEX_57 = 2;
    public static final int INDEX_58 = 0;
    public static final int INDEX_59 = 10;
    public static final int INDEX_60 = 2;
    /**
     * Position 12 shows how one id moves between arrays. In ATTRS_0 it holds 0x7F030177, but that
     * id is at position 0 in ATTRS_42, position 1 in ATTRS_20 and position 3 in ATTRS_10. A
     * position is therefore only right for the array it was taken from.
     */
    public static final int INDEX_61 = 12;
    public static final int INDEX_62 = 47;
    public static final int INDEX_63 = 4;
    public static final int INDEX_64 = 5;
    public static final int INDEX_65 = 0;
    public static final int INDEX_66 = 1;
    public static final int INDEX_67 = 11;
    public static final int INDEX_68 = 3;
    public static final int INDEX_69 = 14;
    /**
     * 48 exceeds the 42 entries of ATTRS_25. That leaves ATTRS_17, ATTRS_34, ATTRS_35, ATTRS_37,
     * ATTRS_62 and ATTRS_124 as the arrays it can index.
     */
    public static final int INDEX_70 = 48;
    public static final int INDEX_71 = 5;
    public static final int INDEX_72 = 6;
    public static final int INDEX_73 = 1;
    public static final int INDEX_74 = 1;
    public static final int INDEX_75 = 2;
    public static final int INDEX_76 = 12;
    public static final int INDEX_77 = 4;
    public static final int INDEX_78 = 49;
    public static final int INDEX_79 = 6;
    public static final int INDEX_80 = 7;
    public static final int INDEX_81 = 2;
    public static final int INDEX_82 = 2;
    public static final int INDEX_83 = 13;
    public static final int INDEX_84 = 5;
    public static final int INDEX_85 = 0;
    public static final int INDEX_86 = 50;
    public static final int INDEX_87 = 7;
    public static final int INDEX_88 = 8;
    public static final int INDEX_89 = 3;
    public static final int INDEX_90 = 14;
    public static final int INDEX_91 = 6;
    public static final int INDEX_92 = 51;
    public static final int INDEX_93 = 8;
    public static final int INDEX_94 = 9;
    public static final int INDEX_95 = 4;
    public static final int INDEX_96 = 0;
    public static final int INDEX_97 = 15;
    public static final int INDEX_98 = 7;
    public static final int INDEX_99 = 0;
    public static final int INDEX_100 = 52;
    public static final int INDEX_101 = 9;
    public static final int INDEX_102 = 10;
    public static final int INDEX_103 = 6;
    public static final int INDEX_104 = 1;
    public static final int INDEX_105 = 16;
    public static final int INDEX_106 = 8;
    public static final int INDEX_107 = 1;
    public static final int INDEX_108 = 53;
    public static final int INDEX_109 = 10;
    public static final int INDEX_110 = 11;
    public static final int INDEX_111 = 7;
    public static final int INDEX_112 = 2;
    public static final int INDEX_113 = 17;
    public static final int INDEX_114 = 9;
    public static final int INDEX_115 = 2;
    public static final int INDEX_116 = 54;
    public static final int INDEX_117 = 11;
    public static final int INDEX_118 = 12;
    public static final int INDEX_119 = 8;
    public static final int INDEX_120 = 3;
    public static final int INDEX_121 = 18;
    public static final int INDEX_122 = 10;
    public static final int INDEX_123 = 3;
    public static final int INDEX_124 = 55;
    public static final int INDEX_125 = 13;
    public static final int INDEX_126 = 9;
    public static final int INDEX_127 = 4;
    public static final int INDEX_128 = 19;
    public static final int INDEX_129 = 11;
    public static final int INDEX_130 = 4;
    public static final int INDEX_131 = 56;
    public static final int INDEX_132 = 1;
    public static final int INDEX_133 = 14;
    public static final int INDEX_134 = 20;
    public static final int INDEX_135 = 12;
    public static final int INDEX_136 = 5;
    public static final int INDEX_137 = 59;
    public static final int INDEX_138 = 2;
    public static final int INDEX_139 = 15;
    public static final int INDEX_140 = 0;
    public static final int INDEX_141 = 21;
    public static final int INDEX_142 = 13;
    public static final int INDEX_143 = 6;
    public static final int INDEX_144 = 60;
    public static final int INDEX_145 = 3;
    public static final int INDEX_146 = 16;
    public static final int INDEX_147 = 1;
    public static final int INDEX_148 = 22;
    public static final int INDEX_149 = 14;
    public static final int INDEX_150 = 7;
    public static final int INDEX_151 = 61;
    public static final int INDEX_152 = 4;
    public static final int INDEX_153 = 17;
    public static final int INDEX_154 = 2;
    public static final int INDEX_155 = 23;
    public static final int INDEX_156 = 15;
    public static final int INDEX_157 = 8;
    public static final int INDEX_158 = 62;
    public static final int INDEX_159 = 5;
    public static final int INDEX_160 = 18;
    public static final int INDEX_161 = 3;
    public static final int INDEX_162 = 24;
    public static final int INDEX_163 = 16;
    public static final int INDEX_164 = 9;
    /**
     * 63 stays inside ATTRS_124, whose 67 entries run to position 66; there it reads 0x7F0303A5,
     * four places before that array's last id.
     */
    public static final int INDEX_165 = 63;
    public static final int INDEX_166 = 6;
    public static final int INDEX_167 = 19;
    public static final int INDEX_168 = 4;
    public static final int INDEX_169 = 25;
    public static final int INDEX_170 = 17;
    public static final int INDEX_171 = 10;
    public static final int INDEX_172 = 64;
    public static final int INDEX_173 = 7;
    public static final int INDEX_174 = 20;
    public static final int INDEX_175 = 0;
    public static final int INDEX_176 = 5;
    public static final int INDEX_177 = 26;
    public static final int INDEX_178 = 18;
    public static final int INDEX_179 = 11;
    public static final int INDEX_180 = 65;
    public static final int INDEX_181 = 8;
    public static final int INDEX_182 = 21;
    public static final int INDEX_183 = 1;
    public static final int INDEX_184 = 6;
    public static final int INDEX_185 = 27;
    public static final int INDEX_186 = 19;
    public static final int INDEX_187 = 12;
    /**
     * 66 is the largest value among these constants. It is the last position of ATTRS_124, where
     * it reads 0x7F0303BE. ATTRS_17, with 127 entries, stays in range for every constant here.
     */
    public static final int INDEX_188 = 66;
    public static final int INDEX_189 = 22;
    public static final int INDEX_190 = 0;
    public static final int INDEX_191 = 7;
    /**
     * 30 is one past the end of ATTRS_126, which uses positions 0 to 29, and also past the 29
     * entries of ATTRS_0. Read against ATTRS_25 or any longer array, it stays in range.
     */
    public static final int INDEX_192 = 30;
    public static final int INDEX_193 = 20;
    public static final int INDEX_194 = 13;
    public static final int INDEX_195 = 23;
    public static final int INDEX_196 = 2;
    public static final int INDEX_197 = 8;
    public static final int INDEX_198 = 31;
    public static final int INDEX_199 = 21;
    public static final int INDEX_200 = 14;
    public static final int INDEX_201 = 0;
    public static final int INDEX_202 = 0;
    public static final int INDEX_203 = 24;
    public static final int INDEX_204 = 3;
    public static final int INDEX_205 = 0;
    public static final int INDEX_206 = 9;
    public static final int INDEX_207 = 0;
    public static final int INDEX_208 = 32;
    public static final int INDEX_209 = 15;
    public static final int INDEX_210 = 1;
    public static final int INDEX_211 = 1;
    public static final int INDEX_212 = 25;
    public static final int INDEX_213 = 4;
    public static final int INDEX_214 = 1;
    public static final int INDEX_215 = 1;
    public static final int INDEX_216 = 33;
    public static final int INDEX_217 = 16;
    public static final int INDEX_218 = 2;
    public static final int INDEX_219 = 26;
    public static final int INDEX_220 = 5;
    public static final int INDEX_221 = 2;
    public static final int INDEX_222 = 0;
    public static final int INDEX_223 = 2;
    public static final int INDEX_224 = 34;
    public static final int INDEX_225 = 0;
    public static final int INDEX_226 = 17;
    public static final int INDEX_227 = 0;
    public static final int INDEX_228 = 27;
    public static final int INDEX_229 = 3;
    public static final int INDEX_230 = 1;
    public static final int INDEX_231 = 3;
    public static final int INDEX_232 = 1;
    public static final int INDEX_233 = 18;
    public static final int INDEX_234 = 1;
    /**
     * 28 is the last position of ATTRS_0 and reads 0x7F030449 there. ATTRS_4 keeps that same id at
     * position 5.
     */
    public static final int INDEX_235 = 28;
    public static final int INDEX_236 = 0;
    public static final int INDEX_237 = 2;
    public static final int INDEX_238 = 4;
    public static final int INDEX_239 = 2;
    public static final int INDEX_240 = 19;
    public static final int INDEX_241 = 0;
    public static final int INDEX_242 = 2;
    /**
     * 29 is one past the end of ATTRS_0, so it throws there. It still fits ATTRS_126, where it is
     * the last slot, holding 0x7F030448.
     */
    public static final int INDEX_243 = 29;
    public static final int INDEX_244 = 1;
    public static final int INDEX_245 = 3;
    public static final int INDEX_246 = 3;
    public static final int INDEX_247 = 20;
    public static final int INDEX_248 = 1;
    public static final int INDEX_249 = 3;
    public static final int INDEX_250 = 30;
    public static final int INDEX_251 = 0;
    public static final int INDEX_252 = 4;
    public static final int INDEX_253 = 0;
    public static final int INDEX_254 = 4;
    public static final int INDEX_255 = 21;
    public static final int INDEX_256 = 2;
    public static final int INDEX_257 = 4;
    public static final int INDEX_258 = 31;
    public static final int INDEX_259 = 0;
    public static final int INDEX_260 = 1;
    public static final int INDEX_261 = 5;
    public static final int INDEX_262 = 1;
    public static final int INDEX_263 = 5;
    /**
     * ATTRS_16, ATTRS_22 and ATTRS_110 each have exactly 22 entries, so 22 throws for all three.
     * ATTRS_30 and ATTRS_84, with 23 entries each, have 22 as their last valid position.
     */
    public static final int INDEX_264 = 22;
    public static final int INDEX_265 = 3;
    public static final int INDEX_266 = 5;
    public static final int INDEX_267 = 32;
    public static final int INDEX_268 = 1;
    public static final int INDEX_269 = 2;
    public static final int INDEX_270 = 6;
    public static final int INDEX_271 = 2;
    public static final int INDEX_272 = 6;
    public static final int INDEX_273 = 23;
    public static final int INDEX_274 = 4;
    public static final int INDEX_275 = 6;
    public static final int INDEX_276 = 33;
    public static final int INDEX_277 = 2;
    public static final int INDEX_278 = 7;
    public static final int INDEX_279 = 3;
    public static final int INDEX_280 = 0;
    public static final int INDEX_281 = 7;
    public static final int INDEX_282 = 24;
    public static final int INDEX_283 = 5;
    public static final int INDEX_284 = 0;
    public static final int INDEX_285 = 7;
    public static final int INDEX_286 = 34;
    public static final int INDEX_287 = 3;
    public static final int INDEX_288 = 0;
    public static final int INDEX_289 = 11;
    public static final int INDEX_290 = 4;
    public static final int INDEX_291 = 25;
    public static final int INDEX_292 = 6;
    public static final int INDEX_293 = 1;
    public static final int INDEX_294 = 8;
    /**
     * ATTRS_95 has 35 entries, so 35 is one past its end. The last position, 34, holds 0x7F030452.
     */
    public static final int INDEX_295 = 35;
    public static final int INDEX_296 = 4;
    public static final int INDEX_297 = 1;
    public static final int INDEX_298 = 12;
    public static final int INDEX_299 = 5;
    /**
     * ATTRS_121 has 26 entries, so 26 is out of range there. Its last slot, 25, holds 0x7F0303DF.
     */
    public static final int INDEX_300 = 26;
    public static final int INDEX_301 = 7;
    public static final int INDEX_302 = 2;
    public static final int INDEX_303 = 9;
    public static final int INDEX_304 = 36;
    public static final int INDEX_305 = 5;
    public static final int INDEX_306 = 2;
    public static final int INDEX_307 = 6;
    public static final int INDEX_308 = 27;
    public static final int INDEX_309 = 3;
    /**
     * 10 is the length of ATTRS_49, ATTRS_72, ATTRS_73, ATTRS_87 and ATTRS_108, so it is one past
     * the end of each of those five arrays.
     */
    public static final int INDEX_310 = 10;
    public static final int INDEX_311 = 37;
    public static final int INDEX_312 = 6;
    public static final int INDEX_313 = 3;
    public static final int INDEX_314 = 0;
    public static final int INDEX_315 = 7;
    public static final int INDEX_316 = 28;
    public static final int INDEX_317 = 4;
    public static final int INDEX_318 = 11;
    public static final int INDEX_319 = 39;
    public static final int INDEX_320 = 7;
    public static final int INDEX_321 = 4;
    public static final int INDEX_322 = 1;
    public static final int INDEX_323 = 8;
    public static final int INDEX_324 = 0;
    public static final int INDEX_325 = 29;
    public static final int INDEX_326 = 5;
    public static final int INDEX_327 = 12;
    public static final int INDEX_328 = 40;
    public static final int INDEX_329 = 8;
    public static final int INDEX_330 = 5;
    public static final int INDEX_331 = 2;
    public static final int INDEX_332 = 9;
    public static final int INDEX_333 = 30;
    public static final int INDEX_334 = 6;
    public static final int INDEX_335 = 13;
    public static final int INDEX_336 = 41;
    public static final int INDEX_337 = 9;
    public static final int INDEX_338 = 6;
    public static final int INDEX_339 = 10;
    public static final int INDEX_340 = 0;
    public static final int INDEX_341 = 31;
    public static final int INDEX_342 = 7;
    public static final int INDEX_343 = 14;
    public static final int INDEX_344 = 10;
    public static final int INDEX_345 = 7;
    public static final int INDEX_346 = 0;
    public static final int INDEX_347 = 11;
    public static final int INDEX_348 = 0;
    public static final int INDEX_349 = 32;
    public static final int INDEX_350 = 15;
    public static final int INDEX_351 = 0;
    public static final int INDEX_352 = 11;
    public static final int INDEX_353 = 8;
    public static final int INDEX_354 = 1;
    public static final int INDEX_355 = 12;
    public static final int INDEX_356 = 33;
    /**
     * Position 16 separates two arrays of equal length. It reads 0x7F03048D in ATTRS_58 but
     * 0x7F03048C in ATTRS_60, because ATTRS_60 inserts 0x7F03048C and drops 0x7F030491 near its
     * end.
     */
    public static final int INDEX_357 = 16;
    public static final int INDEX_358 = 1;
    public static final int INDEX_359 = 12;
    public static final int INDEX_360 = 9;
    public static final int INDEX_361 = 2;
    /**
     * Read against ATTRS_34, position 13 gives 0x0101031F. ATTRS_37 places 0x010101B5 and
     * 0x010101B6 before that id, so it sits at position 15 there.
     */
    public static final int INDEX_362 = 13;
    public static final int INDEX_363 = 0;
    public static final int INDEX_364 = 34;
    public static final int INDEX_365 = 0;
    public static final int INDEX_366 = 17;
    /**
     * Read against ATTRS_51, position 2 gives 0x010100D1. ATTRS_52 holds that id at position 1 and
     * has only two entries, so 2 throws there.
     */
    public static final int INDEX_367 = 2;
    public static final int INDEX_368 = 15;
    public static final int INDEX_369 = 10;
    public static final int INDEX_370 = 3;
    public static final int INDEX_371 = 1;
    public static final int INDEX_372 = 35;
    /**
     * 1 is out of range for each of the fourteen single-entry arrays: ATTRS_1, 2, 23, 42, 46, 99,
     * 101, 105, 106, 116, 117, 119, 123 and 133. Only 0 reads them.
     */
    public static final int INDEX_373 = 1;
    public static final int INDEX_374 = 18;
    public static final int INDEX_375 = 3;
    public static final int INDEX_376 = 16;
    public static final int INDEX_377 = 11;
    public static final int INDEX_378 = 2;
    public static final int INDEX_379 = 0;
    public static final int INDEX_380 = 36;
    public static final int INDEX_381 = 2;
    public static final int INDEX_382 = 19;
    public static final int INDEX_383 = 4;
    public static final int INDEX_384 = 12;
    public static final int INDEX_385 = 0;
    public static final int INDEX_386 = 0;
    public static final int INDEX_387 = 3;
    public static final int INDEX_388 = 1;
    public static final int INDEX_389 = 37;
    public static final int INDEX_390 = 20;
    public static final int INDEX_391 = 5;
    public static final int INDEX_392 = 0;
    public static final int INDEX_393 = 13;
    public static final int INDEX_394 = 1;
    public static final int INDEX_395 = 1;
    public static final int INDEX_396 = 4;
    public static final int INDEX_397 = 2;
    /**
     * In ATTRS_25, position 38 holds 0x7F03037D. ATTRS_78 keeps that id at position 1 and ATTRS_45
     * keeps it at position 14.
     */
    public static final int INDEX_398 = 38;
    public static final int INDEX_399 = 6;
    public static final int INDEX_400 = 14;
    public static final int INDEX_401 = 2;
    public static final int INDEX_402 = 5;
    public static final int INDEX_403 = 3;
    /**
     * The last index constant. Its 39 fits the seven arrays with more than 39 entries: ATTRS_17,
     * ATTRS_25, ATTRS_34, ATTRS_35, ATTRS_37, ATTRS_62 and ATTRS_124.
     */
    public static final int INDEX_404 = 39;
    /**
     * The first of the arrays: 29 ids at positions 0 to 28. For every ATTRS_ field, final fixes
     * only the reference; the elements can still be written, and every reader shares this one
     * object, filled once by the static initializer. Reading any ATTRS_ field therefore
     * initializes the class, unlike reading an INDEX_ constant.
     */
    public static final int[] ATTRS_0 = {
        0x7F030046,
        0x7F03004D,
        0x7F03004E,
        0x7F03011B,
        0x7F03011C,
        0x7F03011D,
        0x7F03011E,
        0x7F03011F,
        0x7F030120,
        0x7F030146,
        0x7F030157,
        0x7F030158,
        0x7F030177,
        0x7F0301E1,
        0x7F0301E8,
        0x7F0301EE,
        0x7F0301EF,
        0x7F0301F3,
        0x7F030206,
        0x7F03021C,
        0x7F03029B,
        0x7F030316,
        0x7F030348,
        0x7F03034F,
        0x7F030350,
        0x7F0303B7,
        0x7F0303BB,
        0x7F03043C,
        0x7F030449,
    };
    /**
     * This single id is the smallest value in ATTRS_39, ATTRS_64 and ATTRS_95 as well, so position
     * 0 reads it in all four arrays.
     */
    public static final int[] ATTRS_1 = {
        0x010100B3,
    };
    /**
     * This single id also appears at position 0 of ATTRS_24, position 3 of ATTRS_124 and position
     * 11 of ATTRS_34.
     */
    public static final int[] ATTRS_2 = {
        0x0101013F,
    };
    /**
     * Length 0: every INDEX_ constant, 0 included, throws ArrayIndexOutOfBoundsException here, and
     * a loop over the array runs no times.
     */
    public static final int[] ATTRS_3 = {
    };
    /**
     * This array shares five ids with ATTRS_0, and 0x7F030449 sits at position 5 here but 28
     * there. Because the values ascend, Arrays.binarySearch finds positions directly: it returns 2
     * for 0x7F0300DC. For 0x7F030050, which is absent, it returns -3, since the insertion point is
     * 2.
     */
    public static final int[] ATTRS_4 = {
        0x7F030046,
        0x7F03004D,
        0x7F0300DC,
        0x7F0301E1,
        0x7F0303BB,
        0x7F030449,
    };
    public static final int[] ATTRS_5 = {
        0x7F03018D,
        0x7F03020D,
    };
    /**
     * 0x010100F2 is at position 0 here but at position 1 in both ATTRS_120 and ATTRS_134.
     */
    public static final int[] ATTRS_6 = {
        0x010100F2,
        0x7F030083,
        0x7F030084,
        0x7F03028F,
        0x7F030290,
        0x7F030312,
        0x7F030387,
        0x7F03038B,
    };
    /**
     * These six values, in this order, are exactly those of ATTRS_115. The two are distinct
     * objects, so == between them is false while Arrays.equals is true, and a write into one
     * leaves the other unchanged.
     */
    public static final int[] ATTRS_7 = {
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D,
    };
    /**
     * 0x01010199 is at position 1 here, but at position 0 in ATTRS_9 and in the single-entry
     * ATTRS_116.
     */
    public static final int[] ATTRS_8 = {
        0x010100D0,
        0x01010199,
    };
    public static final int[] ATTRS_9 = {
        0x01010199,
        0x01010449,
        0x0101044A,
        0x0101044B,
    };
    /**
     * Eight entries: three 0x0101 ids come first, which puts 0x7F030177 at position 3.
     */
    public static final int[] ATTRS_10 = {
        0x010100D4,
        0x0101048F,
        0x01010540,
        0x7F030177,
        0x7F03018E,
        0x7F030285,
        0x7F030286,
        0x7F0303AD,
    };
    public static final int[] ATTRS_11 = {
        0x7F0303A7,
        0x7F0303A8,
        0x7F0303AA,
        0x7F0303AB,
    };
    public static final int[] ATTRS_12 = {
        0x7F030281,
        0x7F030282,
        0x7F030283,
    };
    public static final int[] ATTRS_13 = {
        0x01010119,
        0x7F03039E,
        0x7F03043A,
        0x7F03043B,
    };
    public static final int[] ATTRS_14 = {
        0x01010142,
        0x7F030435,
        0x7F030436,
        0x7F030437,
    };
    public static final int[] ATTRS_15 = {
        0x01010034,
        0x0101016D,
        0x0101016E,
        0x0101016F,
        0x01010170,
        0x01010392,
        0x01010393,
    };
    /**
     * The last four ids here, at positions 16, 17, 20 and 21, are the same four that end ATTRS_122
     * at positions 12 to 15.
     */
    public static final int[] ATTRS_16 = {
        0x01010034,
        0x7F030040,
        0x7F030041,
        0x7F030042,
        0x7F030043,
        0x7F030044,
        0x7F030164,
        0x7F030165,
        0x7F030166,
        0x7F030167,
        0x7F030169,
        0x7F03016A,
        0x7F03016B,
        0x7F03016C,
        0x7F03017B,
        0x7F0301AD,
        0x7F0301CC,
        0x7F0301D5,
        0x7F030236,
        0x7F030288,
        0x7F0303E5,
        0x7F03041C,
    };
    /**
     * The longest array: 127 entries at positions 0 to 126. Two 0x0101 ids come first, followed by
     * 125 0x7F03 ids. Every INDEX_ value is in range here.
     */
    public static final int[] ATTRS_17 = {
        0x01010057,
        0x010100AE,
        0x7F030003,
        0x7F030004,
        0x7F030005,
        0x7F030006,
        0x7F030007,
        0x7F030008,
        0x7F030009,
        0x7F03000A,
        0x7F03000B,
        0x7F03000C,
        0x7F03000D,
        0x7F03000E,
        0x7F03000F,
        0x7F030011,
        0x7F030012,
        0x7F030013,
        0x7F030014,
        0x7F030015,
        0x7F030016,
        0x7F030017,
        0x7F030018,
        0x7F030019,
        0x7F03001A,
        0x7F03001B,
        0x7F03001C,
        0x7F03001D,
        0x7F03001E,
        0x7F03001F,
        0x7F030020,
        0x7F030021,
        0x7F030022,
        0x7F030023,
        0x7F030027,
        0x7F03002B,
        0x7F03002C,
        0x7F03002D,
        0x7F03002E,
        0x7F03003F,
        0x7F03006A,
        0x7F03007C,
        0x7F03007D,
        0x7F03007E,
        0x7F03007F,
        0x7F030080,
        0x7F030086,
        0x7F030087,
        0x7F0300A8,
        0x7F0300B2,
        0x7F0300E9,
        0x7F0300EA,
        0x7F0300EB,
        0x7F0300ED,
        0x7F0300EE,
        0x7F0300EF,
        0x7F0300F0,
        0x7F030101,
        0x7F030103,
        0x7F03010E,
        0x7F03012A,
        0x7F030154,
        0x7F030155,
        0x7F030156,
        0x7F03015A,
        0x7F03015F,
        0x7F030170,
        0x7F030171,
        0x7F030174,
        0x7F030175,
        0x7F030176,
        0x7F0301EE,
        0x7F030200,
        0x7F03028B,
        0x7F03028C,
        0x7F03028D,
        0x7F03028E,
        0x7F030291,
        0x7F030292,
        0x7F030293,
        0x7F030294,
        0x7F030295,
        0x7F030296,
        0x7F030297,
        0x7F030298,
        0x7F030299,
        0x7F030331,
        0x7F030332,
        0x7F030333,
        0x7F030347,
        0x7F030349,
        0x7F030358,
        0x7F03035A,
        0x7F03035B,
        0x7F03035C,
        0x7F030373,
        0x7F030374,
        0x7F030375,
        0x7F030376,
        0x7F030395,
        0x7F030396,
        0x7F0303C2,
        0x7F0303FC,
        0x7F0303FE,
        0x7F0303FF,
        0x7F030400,
        0x7F030402,
        0x7F030403,
        0x7F030404,
        0x7F030405,
        0x7F030410,
        0x7F030411,
        0x7F03044B,
        0x7F03044C,
        0x7F03044E,
        0x7F03044F,
        0x7F030484,
        0x7F030492,
        0x7F030493,
        0x7F030494,
        0x7F030495,
        0x7F030496,
        0x7F030497,
        0x7F030498,
        0x7F030499,
        0x7F03049A,
        0x7F03049B,
    };
    public static final int[] ATTRS_18 = {
        0x7F030047,
        0x7F030051,
        0x7F030052,
        0x7F030054,
        0x7F030055,
        0x7F030056,
        0x7F0301F0,
        0x7F0301F1,
        0x7F0302CD,
        0x7F03031C,
        0x7F030482,
        0x7F030483,
    };
    public static final int[] ATTRS_19 = {
        0x01010139,
        0x7F0301E6,
        0x7F030207,
        0x7F0302EB,
        0x7F030380,
        0x7F030382,
        0x7F030457,
        0x7F03045A,
        0x7F03045C,
    };
    /**
     * Ends with 0x7F030329, 0x7F03032B and 0x7F03032C at positions 9 to 11. ATTRS_22 holds those
     * same three ids at positions 16 to 18.
     */
    public static final int[] ATTRS_20 = {
        0x7F03004F,
        0x7F030177,
        0x7F03019F,
        0x7F0301A0,
        0x7F0301A1,
        0x7F0301A2,
        0x7F0301A3,
        0x7F0301E9,
        0x7F030315,
        0x7F030329,
        0x7F03032B,
        0x7F03032C,
    };
    public static final int[] ATTRS_21 = {
        0x01010140,
        0x7F030216,
    };
    /**
     * Positions 13 to 19 hold exactly the seven ids of ATTRS_56, in the same order. A position
     * taken from ATTRS_56 therefore needs 13 added before it is read here.
     */
    public static final int[] ATTRS_22 = {
        0x0101011F,
        0x01010120,
        0x01010440,
        0x7F03004F,
        0x7F03005D,
        0x7F03005E,
        0x7F03005F,
        0x7F030060,
        0x7F030061,
        0x7F030063,
        0x7F030064,
        0x7F030065,
        0x7F0301DB,
        0x7F0302A2,
        0x7F0302A3,
        0x7F0302A4,
        0x7F030329,
        0x7F03032B,
        0x7F03032C,
        0x7F03032F,
        0x7F03037A,
        0x7F03037D,
    };
    public static final int[] ATTRS_23 = {
        0x7F03002F,
    };
    public static final int[] ATTRS_24 = {
        0x0101013F,
        0x01010140,
        0x7F030091,
        0x7F030092,
        0x7F030093,
        0x7F030095,
        0x7F030096,
        0x7F030097,
        0x7F030121,
        0x7F030122,
        0x7F030124,
        0x7F030125,
        0x7F030127,
    };
    /**
     * 42 entries. 0x7F03037A and 0x7F03037D sit at positions 37 and 38 here, at 13 and 14 in
     * ATTRS_45, and at 0 and 1 in ATTRS_78.
     */
    public static final int[] ATTRS_25 = {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100AB,
        0x0101011F,
        0x0101014F,
        0x010101E5,
        0x7F0300AB,
        0x7F0300AC,
        0x7F0300B0,
        0x7F0300B1,
        0x7F0300B3,
        0x7F0300B4,
        0x7F0300B5,
        0x7F0300B7,
        0x7F0300B8,
        0x7F0300B9,
        0x7F0300BA,
        0x7F0300BB,
        0x7F0300BC,
        0x7F0300BD,
        0x7F0300C2,
        0x7F0300C3,
        0x7F0300C4,
        0x7F0300C6,
        0x7F0300D5,
        0x7F0300D6,
        0x7F0300D7,
        0x7F0300D8,
        0x7F0300D9,
        0x7F0300DA,
        0x7F0300DB,
        0x7F030185,
        0x7F0301E7,
        0x7F0301F4,
        0x7F0301F8,
        0x7F030367,
        0x7F03037A,
        0x7F03037D,
        0x7F030384,
        0x7F030412,
        0x7F030421,
    };
    public static final int[] ATTRS_26 = {
        0x7F0300AA,
        0x7F0300BE,
        0x7F0300BF,
        0x7F0300C0,
        0x7F030377,
        0x7F03038C,
        0x7F03038D,
    };
    public static final int[] ATTRS_27 = {
        0x7F030208,
        0x7F03020A,
        0x7F03020B,
    };
    public static final int[] ATTRS_28 = {
        0x7F0300D1,
        0x7F0300D4,
    };
    public static final int[] ATTRS_29 = {
        0x7F0300D2,
        0x7F0302C1,
        0x7F030378,
    };
    public static final int[] ATTRS_30 = {
        0x7F0300E0,
        0x7F0300E1,
        0x7F0300E2,
        0x7F030128,
        0x7F030190,
        0x7F030191,
        0x7F030192,
        0x7F030193,
        0x7F030194,
        0x7F030195,
        0x7F030196,
        0x7F030197,
        0x7F03019E,
        0x7F0301D7,
        0x7F0302D1,
        0x7F03036E,
        0x7F030370,
        0x7F0303AE,
        0x7F03043C,
        0x7F03043E,
        0x7F03043F,
        0x7F030446,
        0x7F03044A,
    };
    public static final int[] ATTRS_31 = {
        0x7F030243,
        0x7F030244,
    };
    public static final int[] ATTRS_32 = {
        0x010101A5,
        0x0101031F,
        0x01010647,
        0x7F030030,
        0x7F030232,
    };
    public static final int[] ATTRS_33 = {
        0x01010107,
        0x7F030081,
        0x7F030088,
        0x7F030089,
    };
    /**
     * 124 entries. The 27 ids that begin with 0x0101 fill positions 0 to 26, so 0x7F030034 lands
     * at 27. ATTRS_37 adds two more 0x0101 ids and puts it at 29.
     */
    public static final int[] ATTRS_34 = {
        0x010100C4,
        0x010100D0,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103B5,
        0x010103B6,
        0x010103FA,
        0x01010440,
        0x7F030034,
        0x7F030035,
        0x7F030058,
        0x7F030059,
        0x7F03005A,
        0x7F0300A4,
        0x7F030116,
        0x7F030117,
        0x7F030163,
        0x7F0301B8,
        0x7F0301B9,
        0x7F0301BA,
        0x7F0301BB,
        0x7F0301BC,
        0x7F0301BD,
        0x7F0301BE,
        0x7F0301BF,
        0x7F0301C0,
        0x7F0301C1,
        0x7F0301C2,
        0x7F0301C3,
        0x7F0301C4,
        0x7F0301C6,
        0x7F0301C7,
        0x7F0301C8,
        0x7F0301C9,
        0x7F0301CA,
        0x7F0301DD,
        0x7F030245,
        0x7F030246,
        0x7F030247,
        0x7F030248,
        0x7F030249,
        0x7F03024A,
        0x7F03024B,
        0x7F03024C,
        0x7F03024D,
        0x7F03024E,
        0x7F03024F,
        0x7F030250,
        0x7F030251,
        0x7F030252,
        0x7F030253,
        0x7F030254,
        0x7F030255,
        0x7F030256,
        0x7F030257,
        0x7F030258,
        0x7F030259,
        0x7F03025A,
        0x7F03025B,
        0x7F03025C,
        0x7F03025D,
        0x7F03025E,
        0x7F03025F,
        0x7F030260,
        0x7F030261,
        0x7F030262,
        0x7F030263,
        0x7F030264,
        0x7F030265,
        0x7F030266,
        0x7F030267,
        0x7F030268,
        0x7F030269,
        0x7F03026A,
        0x7F03026B,
        0x7F03026C,
        0x7F03026D,
        0x7F03026E,
        0x7F03026F,
        0x7F030270,
        0x7F030271,
        0x7F030272,
        0x7F030274,
        0x7F030275,
        0x7F030276,
        0x7F030277,
        0x7F030278,
        0x7F030279,
        0x7F03027A,
        0x7F03027B,
        0x7F03027C,
        0x7F03027F,
        0x7F030284,
        0x7F03030C,
        0x7F03030D,
        0x7F030339,
        0x7F030340,
        0x7F030345,
        0x7F030351,
        0x7F030352,
        0x7F030353,
        0x7F03045F,
        0x7F030461,
        0x7F030463,
        0x7F030489,
    };
    /**
     * 115 entries. It starts with 0x010100C4 like ATTRS_34, ATTRS_37 and ATTRS_62, so position 0
     * agrees across all four. At position 1 it holds 0x010100D5 where ATTRS_34 holds 0x010100D0.
     */
    public static final int[] ATTRS_35 = {
        0x010100C4,
        0x010100D5,
        0x010100D6,
        0x010100D7,
        0x010100D8,
        0x010100D9,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F6,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x010103B3,
        0x010103B4,
        0x010103B5,
        0x010103B6,
        0x01010440,
        0x0101053B,
        0x0101053C,
        0x7F030058,
        0x7F030059,
        0x7F03005A,
        0x7F0300A4,
        0x7F0300CA,
        0x7F0300CB,
        0x7F0300CC,
        0x7F0300CD,
        0x7F0300CE,
        0x7F030113,
        0x7F030116,
        0x7F030117,
        0x7F0301B8,
        0x7F0301B9,
        0x7F0301BA,
        0x7F0301BB,
        0x7F0301BC,
        0x7F0301BD,
        0x7F0301BE,
        0x7F0301BF,
        0x7F0301C0,
        0x7F0301C1,
        0x7F0301C2,
        0x7F0301C3,
        0x7F0301C4,
        0x7F0301C6,
        0x7F0301C7,
        0x7F0301C8,
        0x7F0301C9,
        0x7F0301CA,
        0x7F0301DD,
        0x7F03023D,
        0x7F030245,
        0x7F030246,
        0x7F030247,
        0x7F030248,
        0x7F030249,
        0x7F03024A,
        0x7F03024B,
        0x7F03024C,
        0x7F03024D,
        0x7F03024E,
        0x7F03024F,
        0x7F030250,
        0x7F030251,
        0x7F030252,
        0x7F030253,
        0x7F030254,
        0x7F030255,
        0x7F030256,
        0x7F030257,
        0x7F030258,
        0x7F030259,
        0x7F03025A,
        0x7F03025B,
        0x7F03025C,
        0x7F03025D,
        0x7F03025E,
        0x7F03025F,
        0x7F030260,
        0x7F030261,
        0x7F030262,
        0x7F030263,
        0x7F030264,
        0x7F030265,
        0x7F030266,
        0x7F030267,
        0x7F030268,
        0x7F030269,
        0x7F03026A,
        0x7F03026B,
        0x7F03026C,
        0x7F03026D,
        0x7F03026E,
        0x7F03026F,
        0x7F030270,
        0x7F030271,
        0x7F030272,
        0x7F030274,
        0x7F030275,
        0x7F030276,
        0x7F030277,
        0x7F030278,
        0x7F030279,
        0x7F03027A,
        0x7F03027B,
        0x7F03027C,
        0x7F03027F,
        0x7F030280,
        0x7F030284,
    };
    public static final int[] ATTRS_36 = {
        0x7F030119,
        0x7F030344,
    };
    /**
     * 122 entries. It matches ATTRS_34 for positions 0 to 12; from there on, the two extra ids
     * 0x010101B5 and 0x010101B6 push each shared id two places later.
     */
    public static final int[] ATTRS_37 = {
        0x010100C4,
        0x010100D0,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x010101B5,
        0x010101B6,
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103B5,
        0x010103B6,
        0x010103FA,
        0x01010440,
        0x7F030034,
        0x7F030035,
        0x7F030058,
        0x7F030059,
        0x7F03005A,
        0x7F0300A4,
        0x7F030112,
        0x7F030116,
        0x7F030117,
        0x7F030153,
        0x7F030163,
        0x7F0301B8,
        0x7F0301B9,
        0x7F0301BA,
        0x7F0301BB,
        0x7F0301BC,
        0x7F0301BD,
        0x7F0301BE,
        0x7F0301BF,
        0x7F0301C0,
        0x7F0301C1,
        0x7F0301C2,
        0x7F0301C3,
        0x7F0301C4,
        0x7F0301C6,
        0x7F0301C7,
        0x7F0301C8,
        0x7F0301C9,
        0x7F0301CA,
        0x7F0301DD,
        0x7F030245,
        0x7F030246,
        0x7F030247,
        0x7F030248,
        0x7F030249,
        0x7F03024A,
        0x7F03024B,
        0x7F03024C,
        0x7F03024D,
        0x7F03024E,
        0x7F03024F,
        0x7F030250,
        0x7F030251,
        0x7F030252,
        0x7F030253,
        0x7F030254,
        0x7F030255,
        0x7F030256,
        0x7F030258,
        0x7F030259,
        0x7F03025A,
        0x7F03025B,
        0x7F03025C,
        0x7F03025D,
        0x7F03025E,
        0x7F03025F,
        0x7F030260,
        0x7F030261,
        0x7F030262,
        0x7F030263,
        0x7F030264,
        0x7F030265,
        0x7F030266,
        0x7F030267,
        0x7F030268,
        0x7F030269,
        0x7F03026A,
        0x7F03026B,
        0x7F03026C,
        0x7F03026D,
        0x7F03026F,
        0x7F030270,
        0x7F030271,
        0x7F030272,
        0x7F030274,
        0x7F030275,
        0x7F030276,
        0x7F030277,
        0x7F030278,
        0x7F030279,
        0x7F03027A,
        0x7F03027B,
        0x7F03027C,
        0x7F03027F,
        0x7F030284,
        0x7F03030C,
        0x7F03030D,
        0x7F030339,
        0x7F030340,
        0x7F030345,
        0x7F030353,
        0x7F030461,
        0x7F030463,
    };
    public static final int[] ATTRS_38 = {
        0x7F030231,
        0x7F0303AC,
    };
    public static final int[] ATTRS_39 = {
        0x010100B3,
        0x7F030240,
        0x7F030241,
        0x7F030242,
        0x7F030273,
        0x7F03027D,
        0x7F03027E,
    };
    public static final int[] ATTRS_40 = {
        0x7F03003D,
        0x7F030140,
        0x7F030141,
        0x7F030142,
        0x7F030143,
        0x7F030144,
        0x7F030145,
        0x7F030147,
        0x7F030148,
        0x7F030149,
        0x7F0302E9,
    };
    public static final int[] ATTRS_41 = {
        0x7F03003A,
        0x7F03003B,
        0x7F030057,
        0x7F0300E8,
        0x7F030168,
        0x7F0301DA,
        0x7F030394,
        0x7F030428,
    };
    /**
     * A single id. 0x7F030177 is found at position 0 here and at other positions in at least nine
     * other arrays, including 12 in ATTRS_0.
     */
    public static final int[] ATTRS_42 = {
        0x7F030177,
    };
    public static final int[] ATTRS_43 = {
        0x7F0300DF,
        0x7F030177,
        0x7F030198,
        0x7F0301E7,
        0x7F030384,
        0x7F030388,
    };
    /**
     * Position 0 holds 0x7F03005B both here and in ATTRS_46. Position 1 exists only in this array.
     */
    public static final int[] ATTRS_44 = {
        0x7F03005B,
        0x7F03005C,
    };
    public static final int[] ATTRS_45 = {
        0x0101000E,
        0x7F03004F,
        0x7F030050,
        0x7F030069,
        0x7F030177,
        0x7F030185,
        0x7F0301A4,
        0x7F0301A5,
        0x7F0301E7,
        0x7F0301F2,
        0x7F0302D0,
        0x7F03034E,
        0x7F030367,
        0x7F03037A,
        0x7F03037D,
        0x7F030384,
        0x7F03047E,
    };
    public static final int[] ATTRS_46 = {
        0x7F03005B,
    };
    public static final int[] ATTRS_47 = {
        0x7F030227,
        0x7F030289,
    };
    public static final int[] ATTRS_48 = {
        0x7F0301CD,
        0x7F0301CE,
        0x7F0301CF,
        0x7F0301D0,
        0x7F0301D1,
        0x7F0301D2,
        0x7F0301D3,
    };
    public static final int[] ATTRS_49 = {
        0x01010532,
        0x01010533,
        0x0101053F,
        0x0101056F,
        0x01010570,
        0x7F0301CB,
        0x7F0301D4,
        0x7F0301D5,
        0x7F0301D6,
        0x7F030468,
    };
    public static final int[] ATTRS_50 = {
        0x01010109,
        0x01010200,
        0x7F0301D8,
    };
    /**
     * Drops 0x010100D0 from the middle to become ATTRS_52, so 0x010100D1 moves from position 2
     * here to position 1 there.
     */
    public static final int[] ATTRS_51 = {
        0x01010003,
        0x010100D0,
        0x010100D1,
    };
    public static final int[] ATTRS_52 = {
        0x01010003,
        0x010100D1,
    };
    public static final int[] ATTRS_53 = {
        0x0101019D,
        0x0101019E,
        0x010101A1,
        0x010101A2,
        0x010101A3,
        0x010101A4,
        0x01010201,
        0x0101020B,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513,
    };
    public static final int[] ATTRS_54 = {
        0x010101A5,
        0x01010514,
    };
    public static final int[] ATTRS_55 = {
        0x7F030032,
        0x7F030066,
        0x7F03007B,
        0x7F030129,
        0x7F03013D,
        0x7F030201,
        0x7F030202,
        0x7F030203,
        0x7F030204,
        0x7F030327,
        0x7F030369,
        0x7F03036A,
        0x7F03036B,
        0x7F03048B,
    };
    /**
     * These seven ids reappear as a run inside ATTRS_22 at positions 13 to 19.
     */
    public static final int[] ATTRS_56 = {
        0x7F0302A2,
        0x7F0302A3,
        0x7F0302A4,
        0x7F030329,
        0x7F03032B,
        0x7F03032C,
        0x7F03032F,
    };
    public static final int[] ATTRS_57 = {
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F03013F,
        0x7F0301D9,
        0x7F03030C,
        0x7F03030E,
        0x7F03045F,
        0x7F030461,
        0x7F030463,
    };
    /**
     * 21 entries, the same length as ATTRS_60. Positions 0 to 15 match that array, and the tail
     * differs by one step: 0x7F03048D is at 16 here and at 17 there.
     */
    public static final int[] ATTRS_58 = {
        0x0101031F,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F03013F,
        0x7F0301D9,
        0x7F03030C,
        0x7F03030E,
        0x7F030461,
        0x7F030463,
        0x7F03048D,
        0x7F03048E,
        0x7F03048F,
        0x7F030490,
        0x7F030491,
    };
    public static final int[] ATTRS_59 = {
        0x7F03013F,
        0x7F030163,
        0x7F0301D9,
        0x7F03022F,
        0x7F03030E,
        0x7F030339,
        0x7F03033B,
        0x7F03033C,
        0x7F03033D,
        0x7F03033E,
        0x7F03038E,
        0x7F030461,
    };
    public static final int[] ATTRS_60 = {
        0x0101031F,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F03013F,
        0x7F0301D9,
        0x7F03030C,
        0x7F03030E,
        0x7F030461,
        0x7F030463,
        0x7F03048C,
        0x7F03048D,
        0x7F03048E,
        0x7F03048F,
        0x7F030490,
    };
    public static final int[] ATTRS_61 = {
        0x7F0301D9,
        0x7F03030E,
        0x7F03030F,
        0x7F030310,
        0x7F03031E,
        0x7F030320,
        0x7F030321,
        0x7F030465,
        0x7F030466,
        0x7F030467,
        0x7F030486,
        0x7F030487,
        0x7F030488,
    };
    /**
     * 76 entries, enough for every INDEX_ value. Its last id, 0x7F0302EE, is at position 75.
     */
    public static final int[] ATTRS_62 = {
        0x010100C4,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x010103B5,
        0x010103B6,
        0x7F030058,
        0x7F030059,
        0x7F03005A,
        0x7F0300A4,
        0x7F030116,
        0x7F030117,
        0x7F0301DD,
        0x7F030245,
        0x7F030246,
        0x7F030247,
        0x7F030248,
        0x7F030249,
        0x7F03024A,
        0x7F03024B,
        0x7F03024C,
        0x7F03024D,
        0x7F03024E,
        0x7F03024F,
        0x7F030250,
        0x7F030251,
        0x7F030252,
        0x7F030253,
        0x7F030254,
        0x7F030255,
        0x7F030256,
        0x7F030257,
        0x7F030258,
        0x7F030259,
        0x7F03025A,
        0x7F03025B,
        0x7F03025C,
        0x7F03025D,
        0x7F03025E,
        0x7F03025F,
        0x7F030260,
        0x7F030261,
        0x7F030262,
        0x7F030263,
        0x7F030264,
        0x7F030265,
        0x7F030266,
        0x7F030268,
        0x7F030269,
        0x7F03026A,
        0x7F03026B,
        0x7F03026C,
        0x7F03026D,
        0x7F03026E,
        0x7F03026F,
        0x7F030270,
        0x7F030271,
        0x7F030272,
        0x7F030274,
        0x7F030275,
        0x7F030276,
        0x7F030277,
        0x7F030278,
        0x7F030279,
        0x7F03027A,
        0x7F03027B,
        0x7F03027C,
        0x7F03027F,
        0x7F030284,
        0x7F0302CE,
        0x7F0302D3,
        0x7F0302EA,
        0x7F0302EE,
    };
    public static final int[] ATTRS_63 = {
        0x010100AF,
        0x010100C4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7F030158,
        0x7F03015D,
        0x7F0302E6,
        0x7F030383,
    };
    public static final int[] ATTRS_64 = {
        0x010100B3,
        0x010100F4,
        0x010100F5,
        0x01010181,
    };
    public static final int[] ATTRS_65 = {
        0x7F030205,
        0x7F030209,
    };
    public static final int[] ATTRS_66 = {
        0x010102AC,
        0x010102AD,
    };
    public static final int[] ATTRS_67 = {
        0x7F030048,
        0x7F030049,
        0x7F03004A,
        0x7F03004B,
    };
    public static final int[] ATTRS_68 = {
        0x7F0302A5,
        0x7F0302A6,
        0x7F0302A7,
        0x7F0302A8,
        0x7F0302A9,
        0x7F0302AA,
    };
    public static final int[] ATTRS_69 = {
        0x01010220,
        0x7F030389,
        0x7F03038A,
    };
    public static final int[] ATTRS_70 = {
        0x010100D4,
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x010101E5,
        0x7F03004F,
        0x7F030050,
        0x7F030131,
        0x7F030177,
        0x7F0301F3,
        0x7F0301F5,
        0x7F0301F6,
        0x7F0301F7,
        0x7F0301F9,
        0x7F0301FA,
        0x7F030367,
        0x7F03037A,
        0x7F03037D,
        0x7F0303AF,
        0x7F0303B0,
    };
    public static final int[] ATTRS_71 = {
        0x7F0300A9,
        0x7F030377,
        0x7F03038D,
    };
    public static final int[] ATTRS_72 = {
        0x0101020D,
        0x7F03014A,
        0x7F03014B,
        0x7F03014C,
        0x7F03014D,
        0x7F03031B,
        0x7F030359,
        0x7F03049C,
        0x7F03049D,
        0x7F03049E,
    };
    public static final int[] ATTRS_73 = {
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x7F030214,
        0x7F030220,
        0x7F030221,
        0x7F030228,
        0x7F030229,
        0x7F03022D,
    };
    public static final int[] ATTRS_74 = {
        0x010101E5,
        0x7F030094,
        0x7F0300AB,
        0x7F0300AD,
        0x7F0300AE,
        0x7F0300AF,
        0x7F0300B0,
        0x7F030367,
        0x7F03037A,
        0x7F03037D,
        0x7F0303A9,
        0x7F0303AF,
        0x7F0303B0,
    };
    /**
     * 0x7F03047F is at position 2 here, at 1 in ATTRS_77 and at 0 in ATTRS_119. 0x7F030088 stays
     * at 0 here and in ATTRS_77, but sits at 2 in ATTRS_33.
     */
    public static final int[] ATTRS_75 = {
        0x7F030088,
        0x7F0300A3,
        0x7F03047F,
    };
    public static final int[] ATTRS_76 = {
        0x7F030159,
        0x7F03015B,
        0x7F03015C,
        0x7F03015E,
        0x7F030237,
    };
    public static final int[] ATTRS_77 = {
        0x7F030088,
        0x7F03047F,
    };
    /**
     * Two entries. Positions 0 and 1 hold the pair that ATTRS_25 keeps at 37 and 38.
     */
    public static final int[] ATTRS_78 = {
        0x7F03037A,
        0x7F03037D,
    };
    /**
     * Same length as ATTRS_80, with the same ids at positions 1 and 2. Only position 0 reads
     * differently between them.
     */
    public static final int[] ATTRS_79 = {
        0x010104B6,
        0x0101057F,
        0x7F030288,
    };
    public static final int[] ATTRS_80 = {
        0x01010034,
        0x0101057F,
        0x7F030288,
    };
    public static final int[] ATTRS_81 = {
        0x7F0300D3,
        0x7F030230,
    };
    public static final int[] ATTRS_82 = {
        0x7F03029C,
        0x7F03029E,
        0x7F030315,
        0x7F0303B8,
        0x7F03043D,
    };
    public static final int[] ATTRS_83 = {
        0x0101000E,
        0x010100D0,
        0x01010194,
        0x010101DE,
        0x010101DF,
        0x010101E0,
    };
    /**
     * 23 entries. Five of the six ids of ATTRS_83 occur here, each one or two places later:
     * 0x0101000E moves from 0 to 1, and 0x010101DF from 4 to 6. Position 22 holds 0x7F030451.
     */
    public static final int[] ATTRS_84 = {
        0x01010002,
        0x0101000E,
        0x010100D0,
        0x01010106,
        0x01010194,
        0x010101DE,
        0x010101DF,
        0x010101E1,
        0x010101E2,
        0x010101E3,
        0x010101E4,
        0x010101E5,
        0x0101026F,
        0x7F030010,
        0x7F030024,
        0x7F030026,
        0x7F030031,
        0x7F03011A,
        0x7F0301F9,
        0x7F0301FA,
        0x7F03031D,
        0x7F030381,
        0x7F030451,
    };
    public static final int[] ATTRS_85 = {
        0x010100AE,
        0x0101012C,
        0x0101012D,
        0x0101012E,
        0x0101012F,
        0x01010130,
        0x01010131,
        0x7F03034D,
        0x7F0303B1,
    };
    public static final int[] ATTRS_86 = {
        0x7F0302EF,
        0x7F0302F0,
        0x7F0302F1,
        0x7F0302F2,
        0x7F0302F3,
        0x7F0302F4,
    };
    public static final int[] ATTRS_87 = {
        0x7F030034,
        0x7F030035,
        0x7F030163,
        0x7F03030B,
        0x7F03030D,
        0x7F030339,
        0x7F030351,
        0x7F030352,
        0x7F030353,
        0x7F030461,
    };
    public static final int[] ATTRS_88 = {
        0x7F03031F,
        0x7F030322,
    };
    public static final int[] ATTRS_89 = {
        0x7F030038,
        0x7F03013E,
        0x7F03023D,
        0x7F0302F5,
        0x7F03030C,
        0x7F030385,
    };
    public static final int[] ATTRS_90 = {
        0x7F03014E,
        0x7F03023E,
    };
    public static final int[] ATTRS_91 = {
        0x7F0303E2,
        0x7F0303E3,
        0x7F0303E4,
    };
    public static final int[] ATTRS_92 = {
        0x01010155,
        0x01010159,
        0x010101A5,
        0x7F0302A1,
        0x7F03037A,
    };
    public static final int[] ATTRS_93 = {
        0x7F03004F,
        0x7F030177,
        0x7F030212,
        0x7F030213,
        0x7F030218,
        0x7F030219,
        0x7F03021D,
        0x7F03021E,
        0x7F03021F,
        0x7F03022B,
        0x7F03022C,
        0x7F03022D,
        0x7F030235,
        0x7F0302E7,
    };
    public static final int[] ATTRS_94 = {
        0x7F0301E0,
        0x7F03021B,
        0x7F0302E8,
        0x7F030329,
        0x7F03032F,
    };
    public static final int[] ATTRS_95 = {
        0x010100B3,
        0x010100D4,
        0x010100DD,
        0x0101011F,
        0x7F03006C,
        0x7F03015B,
        0x7F03015C,
        0x7F03016E,
        0x7F030177,
        0x7F0301E0,
        0x7F030213,
        0x7F030215,
        0x7F030217,
        0x7F030218,
        0x7F030219,
        0x7F03021A,
        0x7F03021F,
        0x7F030220,
        0x7F030221,
        0x7F030222,
        0x7F030223,
        0x7F030224,
        0x7F030225,
        0x7F030226,
        0x7F03022A,
        0x7F03022D,
        0x7F03022E,
        0x7F0302E7,
        0x7F03037A,
        0x7F03037D,
        0x7F0303B2,
        0x7F0303B3,
        0x7F0303B4,
        0x7F0303B5,
        0x7F030452,
    };
    public static final int[] ATTRS_96 = {
        0x7F0300D0,
        0x7F0303E1,
    };
    public static final int[] ATTRS_97 = {
        0x7F03003E,
        0x7F030160,
        0x7F030161,
        0x7F030162,
        0x7F030287,
        0x7F0302CA,
        0x7F0302D2,
        0x7F030311,
        0x7F030319,
        0x7F030324,
        0x7F030368,
        0x7F030398,
        0x7F030399,
        0x7F03039A,
        0x7F03039B,
        0x7F03039C,
        0x7F030453,
        0x7F030454,
        0x7F030455,
    };
    public static final int[] ATTRS_98 = {
        0x01010176,
        0x010102C9,
        0x7F030326,
    };
    /**
     * One of fourteen single-entry arrays, where only position 0 is readable.
     */
    public static final int[] ATTRS_99 = {
        0x7F0303A6,
    };
    public static final int[] ATTRS_100 = {
        0x010100DC,
        0x0101031F,
        0x7F030267,
        0x7F03030C,
        0x7F030489,
    };
    public static final int[] ATTRS_101 = {
        0x7F0302C1,
    };
    public static final int[] ATTRS_102 = {
        0x7F0302EC,
        0x7F030481,
    };
    public static final int[] ATTRS_103 = {
        0x7F030328,
        0x7F03032E,
    };
    public static final int[] ATTRS_104 = {
        0x010100C4,
        0x010100EB,
        0x010100F1,
        0x7F0301A8,
        0x7F0301A9,
        0x7F0301AA,
        0x7F0301AB,
        0x7F0301AC,
        0x7F03023F,
        0x7F030366,
        0x7F030393,
        0x7F03039F,
    };
    public static final int[] ATTRS_105 = {
        0x7F03020E,
    };
    public static final int[] ATTRS_106 = {
        0x7F030062,
    };
    public static final int[] ATTRS_107 = {
        0x010100DA,
        0x0101011F,
        0x01010220,
        0x01010264,
        0x7F0300D5,
        0x7F030111,
        0x7F03014F,
        0x7F0301DC,
        0x7F0301FB,
        0x7F03023C,
        0x7F030354,
        0x7F030355,
        0x7F030371,
        0x7F030372,
        0x7F0303B6,
        0x7F0303BF,
        0x7F03048A,
    };
    public static final int[] ATTRS_108 = {
        0x7F03012C,
        0x7F03012D,
        0x7F03012E,
        0x7F03012F,
        0x7F030130,
        0x7F030132,
        0x7F030133,
        0x7F030134,
        0x7F030135,
        0x7F030136,
    };
    public static final int[] ATTRS_109 = {
        0x7F030121,
        0x7F030122,
        0x7F030123,
        0x7F030124,
        0x7F030125,
        0x7F030126,
        0x7F030127,
        0x7F03037A,
        0x7F03037D,
        0x7F0303AF,
        0x7F0303B0,
    };
    public static final int[] ATTRS_110 = {
        0x0101000E,
        0x01010024,
        0x01010146,
        0x010102DE,
        0x010102DF,
        0x7F0301DE,
        0x7F0301DF,
        0x7F030233,
        0x7F030234,
        0x7F030429,
        0x7F03042A,
        0x7F03042B,
        0x7F03042C,
        0x7F03042D,
        0x7F030432,
        0x7F030433,
        0x7F030434,
        0x7F030438,
        0x7F030457,
        0x7F030458,
        0x7F030459,
        0x7F03045B,
    };
    public static final int[] ATTRS_111 = {
        0x7F030390,
        0x7F030391,
        0x7F030392,
    };
    public static final int[] ATTRS_112 = {
        0x0101011F,
        0x7F030025,
        0x7F030036,
        0x7F03004C,
        0x7F03004F,
        0x7F030050,
        0x7F030177,
        0x7F0302CB,
    };
    public static final int[] ATTRS_113 = {
        0x010100B2,
        0x01010176,
        0x0101017B,
        0x01010262,
        0x7F030348,
    };
    public static final int[] ATTRS_114 = {
        0x010100D0,
        0x7F030118,
    };
    /**
     * Same contents and order as ATTRS_7, but a separate array object.
     */
    public static final int[] ATTRS_115 = {
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D,
    };
    public static final int[] ATTRS_116 = {
        0x01010199,
    };
    public static final int[] ATTRS_117 = {
        0x7F030150,
    };
    public static final int[] ATTRS_118 = {
        0x01010124,
        0x01010125,
        0x01010142,
        0x7F030386,
        0x7F030397,
        0x7F0303C0,
        0x7F0303C1,
        0x7F0303C3,
        0x7F03042E,
        0x7F03042F,
        0x7F030430,
        0x7F030456,
        0x7F03045D,
        0x7F03045E,
    };
    public static final int[] ATTRS_119 = {
        0x7F03047F,
    };
    public static final int[] ATTRS_120 = {
        0x01010002,
        0x010100F2,
        0x0101014F,
    };
    /**
     * 26 entries. The first 22 are consecutive ids from 0x7F0303C4 to 0x7F0303D9, followed by
     * 0x7F0303DB and 0x7F0303DD to 0x7F0303DF.
     */
    public static final int[] ATTRS_121 = {
        0x7F0303C4,
        0x7F0303C5,
        0x7F0303C6,
        0x7F0303C7,
        0x7F0303C8,
        0x7F0303C9,
        0x7F0303CA,
        0x7F0303CB,
        0x7F0303CC,
        0x7F0303CD,
        0x7F0303CE,
        0x7F0303CF,
        0x7F0303D0,
        0x7F0303D1,
        0x7F0303D2,
        0x7F0303D3,
        0x7F0303D4,
        0x7F0303D5,
        0x7F0303D6,
        0x7F0303D7,
        0x7F0303D8,
        0x7F0303D9,
        0x7F0303DB,
        0x7F0303DD,
        0x7F0303DE,
        0x7F0303DF,
    };
    public static final int[] ATTRS_122 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009A,
        0x0101009B,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103AC,
        0x01010585,
        0x7F0301CC,
        0x7F0301D5,
        0x7F0303E5,
        0x7F03041C,
    };
    public static final int[] ATTRS_123 = {
        0x7F030417,
    };
    /**
     * 67 entries, exactly enough for the largest index, 66, which reads 0x7F0303BE. Seven 0x0101
     * ids fill positions 0 to 6.
     */
    public static final int[] ATTRS_124 = {
        0x0101000E,
        0x0101009A,
        0x0101011F,
        0x0101013F,
        0x01010150,
        0x01010157,
        0x0101015A,
        0x7F030070,
        0x7F030071,
        0x7F030072,
        0x7F030073,
        0x7F030074,
        0x7F030075,
        0x7F030076,
        0x7F030077,
        0x7F030078,
        0x7F030079,
        0x7F03007A,
        0x7F030137,
        0x7F030138,
        0x7F030139,
        0x7F03013A,
        0x7F03013B,
        0x7F03013C,
        0x7F03017D,
        0x7F03017E,
        0x7F03017F,
        0x7F030180,
        0x7F030181,
        0x7F030182,
        0x7F030186,
        0x7F030187,
        0x7F030188,
        0x7F030189,
        0x7F03018A,
        0x7F03018B,
        0x7F03018C,
        0x7F03018F,
        0x7F0301E2,
        0x7F0301E3,
        0x7F0301E4,
        0x7F0301E5,
        0x7F0301EA,
        0x7F0301EB,
        0x7F0301EC,
        0x7F0301ED,
        0x7F030334,
        0x7F030335,
        0x7F030336,
        0x7F030337,
        0x7F030338,
        0x7F030341,
        0x7F030342,
        0x7F030343,
        0x7F03034A,
        0x7F03034B,
        0x7F03034C,
        0x7F03037A,
        0x7F03037D,
        0x7F0303A1,
        0x7F0303A2,
        0x7F0303A3,
        0x7F0303A4,
        0x7F0303A5,
        0x7F0303BC,
        0x7F0303BD,
        0x7F0303BE,
    };
    public static final int[] ATTRS_125 = {
        0x01010034,
        0x7F030183,
        0x7F030184,
    };
    /**
     * 30 entries, so positions 0 to 29 are valid. Position 29 holds 0x7F030448 and position 30
     * throws.
     */
    public static final int[] ATTRS_126 = {
        0x010100AF,
        0x01010140,
        0x7F030082,
        0x7F0300DD,
        0x7F0300DE,
        0x7F03011B,
        0x7F03011C,
        0x7F03011D,
        0x7F03011E,
        0x7F03011F,
        0x7F030120,
        0x7F03029B,
        0x7F03029D,
        0x7F0302CC,
        0x7F0302E7,
        0x7F030313,
        0x7F030314,
        0x7F030348,
        0x7F0303B7,
        0x7F0303B9,
        0x7F0303BA,
        0x7F03043C,
        0x7F030440,
        0x7F030441,
        0x7F030442,
        0x7F030443,
        0x7F030444,
        0x7F030445,
        0x7F030447,
        0x7F030448,
    };
    public static final int[] ATTRS_127 = {
        0x01010034,
        0x01010098,
        0x010100D5,
        0x010100F6,
        0x0101013F,
        0x01010140,
        0x0101014F,
        0x7F03004F,
    };
    public static final int[] ATTRS_128 = {
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F03045F,
    };
    public static final int[] ATTRS_129 = {
        0x010100D0,
        0x7F030045,
        0x7F030114,
        0x7F030115,
        0x7F030172,
        0x7F03023E,
        0x7F030309,
        0x7F030339,
        0x7F0303A0,
        0x7F030460,
        0x7F030462,
    };
    public static final int[] ATTRS_130 = {
        0x7F030118,
        0x7F030362,
        0x7F030363,
        0x7F030364,
        0x7F030365,
    };
    /**
     * Starts with 0x01010000, the smallest value in any array here, so it stays at position 0.
     */
    public static final int[] ATTRS_131 = {
        0x01010000,
        0x010100DA,
        0x7F03032A,
        0x7F03032D,
        0x7F030426,
    };
    public static final int[] ATTRS_132 = {
        0x010100D4,
        0x7F03004F,
        0x7F030050,
    };
    public static final int[] ATTRS_133 = {
        0x010100C4,
    };
    /**
     * The last array: three ids. 0x010100D0 sits at position 0 here and in ATTRS_114, but at
     * position 1 in ATTRS_8.
     */
    public static final int[] ATTRS_134 = {
        0x010100D0,
        0x010100F2,
        0x010100F3,
    };
}
