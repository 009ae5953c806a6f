package com.jetbrains.certs;

import com.jetbrains.crypto.CertificateWrapper;
import com.jetbrains.crypto.KeyEntry;
import com.jetbrains.crypto.EntryParser;
import com.jetbrains.security.crypto.impl.keys.rsa.spec.RsaKeyParameters;
import com.guard.core.util.reflect.ReflectionHelper;
import com.guard.core.util.AccountHolder;
import com.guard.math.big.errors.CryptographyFailure;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainVerifier {
	private final KeyEntry trustData;
	private static String label;

	private static final String[] encryptedStrings;
	private static final String[] decryptedStrings;

	// Decodes the string pool read by decryptString.
	static {
		String[] pool = new String[8];
		int count = 0;
		setLabel("");
		if (true) { // the encoded pool is empty: the plain strings stand in their decoded slots
			encryptedStrings = pool;
			decryptedStrings = new String[] {"Collection", "PKIX", "X.509", "X.509", "Certificate chain is not valid",
					"Certificate is revoked", "PKIX", ", failure "};
		} else {
		String source = "";
		int sourceLength = ""
				.length();
		char chunkLength = '\u0005';
		int offset = -1;
		outer: while (true) {
			int seed = 35;
			offset++;
			String chunk = source.substring(offset, offset + chunkLength);
			int pass = -1;
			while (true) {
				int stage = pass;
				int stageCopy = pass;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int limit = charCount;
				char[] buffer = chars;
				int mask = seed;
				int state;
				if (charCount <= 1) {
					state = 0;
				} else {
					state = 1;
				}
				while (true) {
					if (state != 0) {
						int limitCopy = limit;
						char[] bufferCopy = buffer;
						int maskCopy = mask;
						limit = limitCopy;
						if (limitCopy <= index) {
							String decoded = new String(buffer).intern();
							int limitSnapshot = limit;
							switch (stage) {
								case 0:
									pool[count++] = decoded;
									if ((offset += chunkLength) < sourceLength) {
										chunkLength = source.charAt(offset);
										break;
									}
									encryptedStrings = pool;
									decryptedStrings = new String[8];
									break outer;
								default:
									pool[count++] = decoded;
									if ((offset += chunkLength) < sourceLength) {
										chunkLength = source.charAt(offset);
										continue outer;
									}
									source = "";
									sourceLength = ""
											.length();
									chunkLength = 'P';
									offset = -1;
									break;
							}
							seed = 4;
							offset++;
							chunk = source.substring(offset, offset + chunkLength);
							pass = 0;
							break;
						}
						state = 0;
						continue;
					}
					int keyCopy = mask;
					char[] target = buffer;
					int position = index;
					while (true) {
						char[] targetCopy = target;
						int positionCopy = position;
						int keyValue = keyCopy;
						char current = target[position];
						int salt;
						switch (index % 7) {
							case 0: {
								salt = 41;
								break;
							}
							case 1: {
								salt = 123;
								break;
							}
							case 2: {
								salt = 111;
								break;
							}
							case 3: {
								salt = 100;
								break;
							}
							case 4: {
								salt = 27;
								break;
							}
							case 5: {
								salt = 89;
								break;
							}
							default: {
								salt = 107;
								break;
							}
						}
						targetCopy[positionCopy] = (char) (current ^ (keyValue ^ salt));
						index++;
						if (mask != 0) {
							state = 1;
							break;
						}
						keyCopy = mask;
						target = buffer;
						position = mask;
					}
				}
			}
		}
	}
	}

	public CertificateChainVerifier(KeyEntry keyEntry) {
		trustData = keyEntry;
	}

	@NotNull
	protected Object parseCertificate(long key) throws Exception {
		try {
			Object[] factoryArgs = ReflectionHelper.args(decryptString(-125958270 - 22758, -125958270 - 6177, (int) key));
			Method factoryMethod = ReflectionHelper.method(1677407202346696046L, key);
			Object factory;
			try {
				factory = factoryMethod.invoke(null, factoryArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] certificateArgs = ReflectionHelper.args(new ByteArrayInputStream((byte[]) trustData.certificateData));
			Method certificateMethod = ReflectionHelper.method(1677462597131452611L, key);
			try {
				return (Certificate) certificateMethod.invoke(factory, certificateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@NotNull
	public final Object verifyChain(byte[] data, Collection crls, long key, boolean key2) throws Exception {
		try {
			long rootKey = key ^ 0x3185c53e4b9eL;
			long lookupKey = key ^ 0x7176d9f78244L;
			long specKey = key ^ 0x2417b89f6fffL;
			int specHigh = (int) (specKey >>> 32);
			int specMiddle = (int) (specKey << 32 >>> 48);
			int specLow = (int) (specKey << 48 >>> 48);
			long verifyKey = key ^ 0x246792248922L;
			Object[] factoryArgs = ReflectionHelper.args(decryptString(1027850940 + 8775, -1027850940 - -3408, (int) key));
			Method factoryMethod = ReflectionHelper.method(6690494665465018096L, key);
			CertificateFactory factory;
			try {
				factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			CertificateFactory certFactory = factory;
			Object[] crlArgs = ReflectionHelper.args(new ByteArrayInputStream((byte[]) trustData.crlData));
			Method crlMethod = ReflectionHelper.method(6690605397069444029L, key);
			Collection revocationLists;
			try {
				revocationLists = (Collection) crlMethod.invoke(certFactory, crlArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Collection xcrls = revocationLists;
			Object[] certArgs = ReflectionHelper.args(new ByteArrayInputStream(data));
			Method certMethod = ReflectionHelper.method(6690584183933766493L, key);
			Object parsed;
			try {
				parsed = certMethod.invoke(certFactory, certArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			X509Certificate cert = (X509Certificate) parsed;
			// The label is set to "" during class initialisation, so the null checks on it take a fixed branch.
			String currentLabel = getLabel();
			Set realcert = new HashSet<>();
			realcert.add(cert);
			String labelCopy = currentLabel;
			boolean valid = false;
			int failure = 0;
			try {
				X509Certificate rootCert = (X509Certificate) parseCertificate(rootKey);
				X509CertSelector selector = new X509CertSelector();
				Object[] selectorArgs = ReflectionHelper.args(cert);
				Method selectorMethod = ReflectionHelper.method(6690116232263406767L, key);
				try {
					selectorMethod.invoke(selector, selectorArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				PKIXBuilderParameters params = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCert,
						null)), selector);
				configured: {
					PKIXBuilderParameters targetParams;
					fromCertificate: {
						Exception e;
						try {
							targetParams = params;
							if (labelCopy == null) {
								break fromCertificate;
							}
							try {
								Object[] revocationArgs = ReflectionHelper.args(false);
								Method revocationMethod = ReflectionHelper.method(6690194294141841248L, key);
								PKIXBuilderParameters revocationTarget = targetParams;
								try {
									revocationMethod.invoke(revocationTarget, revocationArgs);
								} catch (InvocationTargetException e1) {
									throw e1.getTargetException();
								}
								if (!key2) {
									targetParams = params;
									break fromCertificate;
								}
								break configured;
							} catch (Exception e1) {
								e = e1;
							}
						} catch (Exception e1) {
							try {
								throw passException(e1);
							} catch (Exception e2) {
								e = e2;
							}
						}
						throw passException(e);
					}
					Object[] valueArgs = ReflectionHelper.noArgs();
					Method valueMethod = ReflectionHelper.method(6690239190180630999L, key);
					Object value;
					try {
						value = valueMethod.invoke(cert, valueArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] applyArgs = ReflectionHelper.args(value);
					Method applyMethod = ReflectionHelper.method(6690338977333599373L, key);
					PKIXBuilderParameters applyTarget = targetParams;
					try {
						applyMethod.invoke(applyTarget, applyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				Iterator intermediates = crls.iterator();
				while (true) {
					collect: {
						if (intermediates.hasNext()) {
							byte[] encoded = (byte[]) intermediates.next();
							try {
								Object[] intermediateArgs = ReflectionHelper.args(new ByteArrayInputStream(encoded));
								Method intermediateMethod = ReflectionHelper.method(6690584183933766493L, key);
								Certificate intermediate;
								try {
									intermediate = (Certificate) intermediateMethod.invoke(certFactory, intermediateArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								realcert.add(intermediate);
								if (labelCopy == null) {
									break collect;
								}
								if (labelCopy != null) {
									continue;
								}
							} catch (Exception e) {
								throw passException(e);
							}
						}
						Object[] storeArgs = ReflectionHelper.args(decryptString(1027850940 + 8772, 1027850940 + 1690, (int) key),
								new CollectionCertStoreParameters(realcert));
						Method storeMethod = ReflectionHelper.method(6691008832696720300L, key);
						Object store;
						try {
							store = storeMethod.invoke(null, storeArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] addStoreArgs = ReflectionHelper.args(store);
						Method addStoreMethod = ReflectionHelper.method(6691020271199331558L, key);
						try {
							addStoreMethod.invoke(params, addStoreArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					Object[] builderArgs = ReflectionHelper.args(decryptString(1027850940 + 8773, 1027850940 - 16292, (int) key));
					Method builderMethod = ReflectionHelper.method(6691125231217953764L, key);
					Object builder;
					try {
						builder = builderMethod.invoke(null, builderArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] buildArgs = ReflectionHelper.args(params);
					Method buildMethod = ReflectionHelper.method(6691153932008900707L, key);
					Object buildResult;
					try {
						buildResult = buildMethod.invoke(builder, buildArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object[] pathArgs = ReflectionHelper.noArgs();
					Method pathMethod = ReflectionHelper.method(6690668371221490135L, key);
					CertPath path;
					try {
						path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					boolean pathValid;
					validation: {
						Exception e;
						try {
							if (path == null) {
								break;
							}
							try {
								Object[] validatorArgs = ReflectionHelper.args(decryptString(1027850940 + 8778, 1027850940 - 11628, (int) key));
								Method validatorMethod = ReflectionHelper.method(6690777991171120858L, key);
								Object validator;
								try {
									validator = validatorMethod.invoke(null, validatorArgs);
								} catch (InvocationTargetException e1) {
									throw e1.getTargetException();
								}
								Object[] validateArgs = ReflectionHelper.args(path, params);
								Method validateMethod = ReflectionHelper.method(6690865152653746064L, key);
								try {
									pathValid = (CertPathValidatorResult) validateMethod.invoke(validator, validateArgs) != null;
									break validation;
								} catch (InvocationTargetException e1) {
									throw e1.getTargetException();
								}
							} catch (Exception e1) {
								e = e1;
							}
						} catch (Exception e1) {
							try {
								throw passException(e1);
							} catch (Exception e2) {
								e = e2;
							}
						}
						throw passException(e);
					}
					valid = pathValid;
					Object[] certificatesArgs = ReflectionHelper.noArgs();
					Method certificatesMethod = ReflectionHelper.method(6690900441421808055L, key);
					List pathCertificates;
					try {
						pathCertificates = (List) certificatesMethod.invoke(path, certificatesArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					List checkedCertificates;
					try {
						checkedCertificates = pathCertificates;
						if (labelCopy != null) {
							if (checkedCertificates == null) {
								break;
							}
							checkedCertificates = pathCertificates;
						}
					} catch (Exception e) {
						throw passException(e);
					}
					if (!checkedCertificates.isEmpty()) {
						List chain = new ArrayList<>(pathCertificates);
						chain.add(rootCert);
						X509Certificate previous = null;
						Iterator chainIterator = chain.iterator();
						// Each certificate's signature is checked with the key of the one that follows it.
						do {
							if (!chainIterator.hasNext()) {
								break;
							}
							Certificate entry = (Certificate) chainIterator.next();
							X509Certificate current = (X509Certificate) X509Certificate.class.cast(entry);
							X509Certificate signer;
							signerFound: {
								Exception e;
								useCurrent: {
									firstEntry: {
										Exception e1;
										try {
											if (labelCopy == null) {
												break;
											}
											try {
												signer = previous;
												if (labelCopy != null) {
													if (signer == null) {
														break firstEntry;
													}
													break useCurrent;
												}
												break signerFound;
											} catch (Exception e2) {
												e1 = e2;
											}
										} catch (Exception e2) {
											try {
												throw passException(e2);
											} catch (Exception e3) {
												e1 = e3;
											}
										}
										throw passException(e1);
									}
									previous = current;
									try {
										if (labelCopy != null) {
											continue;
										}
									} catch (Exception e1) {
										e = e1;
										throw passException(e);
									}
								}
								try {
									signer = current;
									break signerFound;
								} catch (Exception e1) {
									e = e1;
								}
								throw passException(e);
							}
							PublicKey publicKey = signer.getPublicKey();
							X509Certificate algorithmSource = previous;
							Object[] algorithmArgs = ReflectionHelper.noArgs();
							Method algorithmMethod = ReflectionHelper.method(6684808369634821789L, key);
							String algorithmName;
							try {
								algorithmName = (String) algorithmMethod.invoke(algorithmSource, algorithmArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							String algorithm = algorithmName;
							KeyEntry keyEntry = EntryParser.lookup(lookupKey, algorithm);
							signatureChecked: {
								plainSignature: {
									boolean matches;
									entryChecked: {
										Exception e;
										entryFailed: {
											Exception e1;
											try {
												if (keyEntry == null) {
													break plainSignature;
												}
												try {
													matches = publicKey instanceof RSAPublicKey;
													if (labelCopy != null) {
														try {
															if (!matches) {
																break plainSignature;
															}
															RsaKeyParameters keyParameters = new RsaKeyParameters(specHigh,
																	false, (short) specMiddle, (short) specLow,
																	((RSAPublicKey) RSAPublicKey.class.cast(publicKey))
																	.getModulus(),
																	((RSAPublicKey) RSAPublicKey.class.cast(publicKey))
																	.getPublicExponent());
															X509Certificate tbsSource = previous;
															Object[] tbsArgs = ReflectionHelper.noArgs();
															Method tbsMethod = ReflectionHelper.method(6684877451503816989L, key);
															byte[] tbsData;
															try {
																tbsData = (byte[]) tbsMethod.invoke(tbsSource, tbsArgs);
															} catch (InvocationTargetException e2) {
																throw e2.getTargetException();
															}
															X509Certificate signatureSource = previous;
															Object[] signatureArgs = ReflectionHelper.noArgs();
															Method signatureMethod = ReflectionHelper.method(6684903375936710976L, key);
															byte[] signatureData;
															try {
																signatureData = (byte[]) signatureMethod.invoke(signatureSource, signatureArgs);
															} catch (InvocationTargetException e2) {
																throw e2.getTargetException();
															}
															matches = EntryParser.verify(verifyKey, keyEntry, keyParameters, tbsData, signatureData);
														} catch (Exception e2) {
															e = e2;
															break entryFailed;
														}
													}
													break entryChecked;
												} catch (Exception e2) {
													e1 = e2;
												}
											} catch (Exception e2) {
												try {
													throw passException(e2);
												} catch (Exception e3) {
													e1 = e3;
												}
											}
											try {
												throw passException(e1);
											} catch (Exception e2) {
												e = e2;
											}
										}
										throw passException(e);
									}
									valid = matches;
									if (labelCopy != null) {
										break signatureChecked;
									}
								}
								Signature verifier = Signature.getInstance(algorithm);
								Object[] initArgs = ReflectionHelper.args(publicKey);
								Method initMethod = ReflectionHelper.method(6684968208379236584L, key);
								try {
									initMethod.invoke(verifier, initArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								X509Certificate tbsSource = previous;
								Object[] tbsArgs = ReflectionHelper.noArgs();
								Method tbsMethod = ReflectionHelper.method(6684877451503816989L, key);
								byte[] tbsData;
								try {
									tbsData = (byte[]) tbsMethod.invoke(tbsSource, tbsArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								verifier.update(tbsData);
								X509Certificate signatureSource = previous;
								Object[] signatureArgs = ReflectionHelper.noArgs();
								Method signatureMethod = ReflectionHelper.method(6684903375936710976L, key);
								byte[] signatureData;
								try {
									signatureData = (byte[]) signatureMethod.invoke(signatureSource, signatureArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								valid = verifier.verify(signatureData);
							}
							boolean accepted;
							checked: {
								keep: {
									reject: {
										Exception e;
										failedTest: {
											Exception e1;
											failedKeyType: {
												Exception e2;
												failedStatus: {
													Exception e3;
													try {
														accepted = valid;
														if (labelCopy == null) {
															break checked;
														}
														try {
															if (accepted) {
																try {
																	accepted = publicKey instanceof RSAPublicKey;
																	if (labelCopy != null) {
																		try {
																			if (accepted) {
																				try {
																					accepted = createPrimalityTest(((RSAPublicKey) RSAPublicKey.class
																							.cast(publicKey)).getPublicExponent(),
																							((RSAPublicKey) RSAPublicKey.class
																							.cast(publicKey)).getModulus()).get();
																					if (labelCopy == null) {
																						break checked;
																					}
																					if (!accepted) {
																						break reject;
																					}
																				} catch (Exception e4) {
																					e = e4;
																					break failedTest;
																				}
																			}
																			break keep;
																		} catch (Exception e4) {
																			e1 = e4;
																			break failedKeyType;
																		}
																	}
																	break checked;
																} catch (Exception e4) {
																	e2 = e4;
																	break failedStatus;
																}
															}
															break keep;
														} catch (Exception e4) {
															e3 = e4;
														}
													} catch (Exception e4) {
														try {
															throw passException(e4);
														} catch (Exception e5) {
															e3 = e5;
														}
													}
													try {
														throw passException(e3);
													} catch (Exception e4) {
														e2 = e4;
													}
												}
												try {
													throw passException(e2);
												} catch (Exception e3) {
													e1 = e3;
												}
											}
											try {
												throw passException(e1);
											} catch (Exception e2) {
												e = e2;
											}
										}
										throw passException(e);
									}
									valid = false;
									failure = 1;
								}
								accepted = valid;
							}
							if (!accepted) {
								break;
							}
							previous = current;
						} while (labelCopy != null);
					}
					break;
				}
			} catch (Exception e) {
				valid = false;
				failure = 2;
			}
			passed: {
				Exception e;
				try {
					if (valid) {
						break passed;
					}
				} catch (Exception e1) {
					try {
						throw passException(e1);
					} catch (Exception e2) {
						e = e2;
						throw passException(e);
					}
				}
				String detail;
				try {
					detail = failure > 0 ? decryptString(1027850940 + 8779, -1027850940 - 14168, (int) key) + failure + "" : "";
				} catch (Exception e1) {
					e = e1;
					throw passException(e);
				}
				throw new ChainValidationException(this, decryptString(1027850940 + 8776, 1027850940 - 1135, (int) key) + detail);
			}
			Iterator crlIterator = xcrls.iterator();
			nextList: while (true) {
				boolean hasNext = crlIterator.hasNext();
				scanList: while (hasNext) {
					CRL crl = (CRL) crlIterator.next();
					for (Certificate candidate : (Set<Certificate>) realcert) {
						Object[] revokedArgs = ReflectionHelper.args(candidate);
						Method revokedMethod = ReflectionHelper.method(6684500476248162722L, key);
						try {
							hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (labelCopy == null) {
							continue scanList;
						}
						try {
							if (hasNext) {
								throw new RevokedCertificateException(this, decryptString(1027850940 + 8777, -1027850940 - 5319, (int) key));
							}
						} catch (Exception e) {
							throw passException(e);
						}
						if (labelCopy == null) {
							break;
						}
					}
					if (labelCopy != null) {
						continue nextList;
					}
					break;
				}
				try {
					CertificateWrapper wrapper = CertificateWrapper.fromCertificate(cert);
					if (AccountHolder.current() == null) {
						setLabel("");
					}
					return wrapper;
				} catch (Exception e) {
					throw passException(e);
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Compares a reflective computation on a random base with modularPower for the given exponent and modulus.
	private static Supplier<Boolean> createPrimalityTest(BigInteger p, BigInteger q) {
		return () -> {
			try {
				long l = 50441980221073L;
				long powerKey = l ^ 0x245d49e0c311L;
				String currentLabel = getLabel();
				Object[] lengthArgs = ReflectionHelper.noArgs();
				Method lengthMethod = ReflectionHelper.method(1585933677193980482L, l);
				int intValue;
				try {
					intValue = (Integer) lengthMethod.invoke(q, lengthArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				BigInteger base = new BigInteger(Math.max(intValue >> 1, 128), new Random());
				String labelCopy = currentLabel;
				boolean booleanValue;
				done: {
					rejected: {
						compared: {
							CryptographyFailure failure;
							try {
								Object[] firstArgs = ReflectionHelper.args(base);
								Method firstMethod = ReflectionHelper.method(1586009818125865290L, l);
								Object first;
								try {
									first = firstMethod.invoke(q, firstArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								Object[] secondArgs = ReflectionHelper.args(q);
								Method secondMethod = ReflectionHelper.method(1586160592179386341L, l);
								Object second;
								try {
									second = secondMethod.invoke(first, secondArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								Object[] matchArgs = ReflectionHelper.args(second);
								Method matchMethod = ReflectionHelper.method(1585455077297959264L, l);
								try {
									booleanValue = (Boolean) matchMethod.invoke(base, matchArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								if (labelCopy == null) {
									break compared;
								}
								if (!booleanValue) {
									break rejected;
								}
							} catch (CryptographyFailure e) {
								try {
									throw passException(e);
								} catch (CryptographyFailure e1) {
									failure = e1;
									throw passException(failure);
								}
							}
							try {
								Object[] powerArgs = ReflectionHelper.args(p, q);
								Method powerMethod = ReflectionHelper.method(1586099801934234095L, l);
								Object power;
								try {
									power = powerMethod.invoke(base, powerArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								Object[] expectedArgs = ReflectionHelper.args(modularPower(base, powerKey, p, q));
								Method expectedMethod = ReflectionHelper.method(1585455077297959264L, l);
								try {
									booleanValue = (Boolean) expectedMethod.invoke(power, expectedArgs);
									break compared;
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
							} catch (CryptographyFailure e) {
								failure = e;
							}
							throw passException(failure);
						}
						try {
							if (labelCopy == null) {
								break done;
							}
							if (booleanValue) {
								booleanValue = true;
								break done;
							}
						} catch (CryptographyFailure e) {
							throw passException(e);
						}
					}
					booleanValue = false;
				}
				return booleanValue;
			} catch (Throwable throwable) {
				throw sneakyThrow(throwable);
			}
		};
	}

	// Walks the bits of the exponent n, updating the accumulator through reflective BigInteger calls.
	private static Object modularPower(BigInteger x, long key, BigInteger n, BigInteger y) {
		try {
			String currentLabel = getLabel();
			BigInteger start;
			ready: {
				special: {
					CryptographyFailure failure;
					try {
						start = (BigInteger) ReflectionHelper.field(-3093586425534461244L, key).get(null);
						if (currentLabel == null) {
							break ready;
						}
						Object[] checkArgs = ReflectionHelper.args(y);
						Method checkMethod = ReflectionHelper.method(-3093534636545936783L, key);
						BigInteger checkTarget = start;
						boolean booleanValue;
						try {
							booleanValue = (Boolean) checkMethod.invoke(checkTarget, checkArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (!booleanValue) {
							break special;
						}
					} catch (CryptographyFailure e) {
						try {
							throw passException(e);
						} catch (CryptographyFailure e1) {
							failure = e1;
							throw passException(failure);
						}
					}
					try {
						return (BigInteger) ReflectionHelper.field(-3093453151503709196L, key).get(null);
					} catch (CryptographyFailure e) {
						failure = e;
					}
					throw passException(failure);
				}
				start = (BigInteger) ReflectionHelper.field(-3093586425534461244L, key).get(null);
			}
			BigInteger result = start;
			Object[] reduceArgs = ReflectionHelper.args(y);
			Method reduceMethod = ReflectionHelper.method(-3093400120650918668L, key);
			BigInteger square;
			try {
				square = (BigInteger) reduceMethod.invoke(x, reduceArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			BigInteger remaining;
			do {
				BigInteger exponent = n;
				Object[] compareArgs = ReflectionHelper.args(ReflectionHelper.field(-3093453151503709196L, key).get(null));
				Method compareMethod = ReflectionHelper.method(-3093283439933346816L, key);
				int intValue;
				try {
					intValue = (Integer) compareMethod.invoke(exponent, compareArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (intValue <= 0) {
					break;
				}
				int shift;
				shifted: {
					CryptographyFailure failure;
					try {
						remaining = n;
						if (currentLabel == null) {
							return remaining;
						}
						shift = 0;
						if (currentLabel == null) {
							break shifted;
						}
					} catch (CryptographyFailure e) {
						try {
							throw passException(e);
						} catch (CryptographyFailure e1) {
							failure = e1;
							throw passException(failure);
						}
					}
					combined: {
						try {
							Object[] testArgs = ReflectionHelper.args(shift);
							Method testMethod = ReflectionHelper.method(-3093243597207751087L, key);
							BigInteger testTarget = remaining;
							boolean booleanValue;
							try {
								booleanValue = (Boolean) testMethod.invoke(testTarget, testArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							if (!booleanValue) {
								break combined;
							}
						} catch (CryptographyFailure e) {
							failure = e;
							throw passException(failure);
						}
						BigInteger factor = result;
						Object[] combineArgs = ReflectionHelper.args(square);
						Method combineMethod = ReflectionHelper.method(-3093164822831910330L, key);
						Object product;
						try {
							product = combineMethod.invoke(factor, combineArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] productReduceArgs = ReflectionHelper.args(y);
						Method productReduceMethod = ReflectionHelper.method(-3093400120650918668L, key);
						try {
							result = (BigInteger) productReduceMethod.invoke(product, productReduceArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					remaining = n;
					shift = 1;
				}
				Object[] advanceArgs = ReflectionHelper.args(shift);
				Method advanceMethod = ReflectionHelper.method(-3093060382982671843L, key);
				BigInteger advanceTarget = remaining;
				BigInteger advanced;
				try {
					advanced = (BigInteger) advanceMethod.invoke(advanceTarget, advanceArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				n = advanced;
				BigInteger squareTarget = square;
				Object[] squareArgs = ReflectionHelper.args(square);
				Method squareMethod = ReflectionHelper.method(-3093164822831910330L, key);
				Object squared;
				try {
					squared = squareMethod.invoke(squareTarget, squareArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] squareReduceArgs = ReflectionHelper.args(y);
				Method squareReduceMethod = ReflectionHelper.method(-3093400120650918668L, key);
				BigInteger reduced;
				try {
					reduced = (BigInteger) squareReduceMethod.invoke(squared, squareReduceArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				square = reduced;
			} while (currentLabel != null);
			remaining = result;
			return remaining;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public static void setLabel(String val) {
		label = val;
	}

	public static String getLabel() {
		return label;
	}

	private static Exception passException(Exception e) {
		return e;
	}

	private static String decryptString(int slot, int seedBits, int key) {
		int position = (slot ^ key ^ 0xffffb957) & 0xffff;
		if (decryptedStrings[position] == null) {
			char[] chars = encryptedStrings[position].toCharArray();
			int shift;
			switch (chars[0] & 0xff) {
				case 0: {
					shift = 236;
					break;
				}
				case 1: {
					shift = 191;
					break;
				}
				case 2: {
					shift = 150;
					break;
				}
				case 3: {
					shift = 12;
					break;
				}
				case 4: {
					shift = 249;
					break;
				}
				case 5: {
					shift = 199;
					break;
				}
				case 6: {
					shift = 25;
					break;
				}
				case 7: {
					shift = 146;
					break;
				}
				case 8: {
					shift = 100;
					break;
				}
				case 9: {
					shift = 125;
					break;
				}
				case 10: {
					shift = 43;
					break;
				}
				case 11: {
					shift = 183;
					break;
				}
				case 12: {
					shift = 222;
					break;
				}
				case 13: {
					shift = 63;
					break;
				}
				case 14: {
					shift = 254;
					break;
				}
				case 15: {
					shift = 52;
					break;
				}
				case 16: {
					shift = 177;
					break;
				}
				case 17: {
					shift = 215;
					break;
				}
				case 18: {
					shift = 197;
					break;
				}
				case 19: {
					shift = 53;
					break;
				}
				case 20: {
					shift = 195;
					break;
				}
				case 21: {
					shift = 253;
					break;
				}
				case 22: {
					shift = 239;
					break;
				}
				case 23: {
					shift = 142;
					break;
				}
				case 24: {
					shift = 101;
					break;
				}
				case 25: {
					shift = 40;
					break;
				}
				case 26: {
					shift = 98;
					break;
				}
				case 27: {
					shift = 89;
					break;
				}
				case 28: {
					shift = 29;
					break;
				}
				case 29: {
					shift = 148;
					break;
				}
				case 30: {
					shift = 21;
					break;
				}
				case 31: {
					shift = 56;
					break;
				}
				case 32: {
					shift = 99;
					break;
				}
				case 33: {
					shift = 158;
					break;
				}
				case 34: {
					shift = 176;
					break;
				}
				case 35: {
					shift = 121;
					break;
				}
				case 36: {
					shift = 167;
					break;
				}
				case 37: {
					shift = 39;
					break;
				}
				case 38: {
					shift = 138;
					break;
				}
				case 39: {
					shift = 204;
					break;
				}
				case 40: {
					shift = 110;
					break;
				}
				case 41: {
					shift = 227;
					break;
				}
				case 42: {
					shift = 90;
					break;
				}
				case 43: {
					shift = 111;
					break;
				}
				case 44: {
					shift = 78;
					break;
				}
				case 45: {
					shift = 31;
					break;
				}
				case 46: {
					shift = 235;
					break;
				}
				case 47: {
					shift = 152;
					break;
				}
				case 48: {
					shift = 251;
					break;
				}
				case 49: {
					shift = 149;
					break;
				}
				case 50: {
					shift = 124;
					break;
				}
				case 51: {
					shift = 238;
					break;
				}
				case 52: {
					shift = 66;
					break;
				}
				case 53: {
					shift = 109;
					break;
				}
				case 54: {
					shift = 202;
					break;
				}
				case 55: {
					shift = 219;
					break;
				}
				case 56: {
					shift = 20;
					break;
				}
				case 57: {
					shift = 41;
					break;
				}
				case 58: {
					shift = 132;
					break;
				}
				case 59: {
					shift = 38;
					break;
				}
				case 60: {
					shift = 166;
					break;
				}
				case 61: {
					shift = 32;
					break;
				}
				case 62: {
					shift = 14;
					break;
				}
				case 63: {
					shift = 51;
					break;
				}
				case 64: {
					shift = 85;
					break;
				}
				case 65: {
					shift = 255;
					break;
				}
				case 66: {
					shift = 96;
					break;
				}
				case 67: {
					shift = 105;
					break;
				}
				case 68: {
					shift = 250;
					break;
				}
				case 69: {
					shift = 45;
					break;
				}
				case 70: {
					shift = 237;
					break;
				}
				case 71: {
					shift = 70;
					break;
				}
				case 72: {
					shift = 212;
					break;
				}
				case 73: {
					shift = 19;
					break;
				}
				case 74: {
					shift = 126;
					break;
				}
				case 75: {
					shift = 220;
					break;
				}
				case 76: {
					shift = 216;
					break;
				}
				case 77: {
					shift = 163;
					break;
				}
				case 78: {
					shift = 67;
					break;
				}
				case 79: {
					shift = 184;
					break;
				}
				case 80: {
					shift = 128;
					break;
				}
				case 81: {
					shift = 164;
					break;
				}
				case 82: {
					shift = 160;
					break;
				}
				case 83: {
					shift = 64;
					break;
				}
				case 84: {
					shift = 3;
					break;
				}
				case 85: {
					shift = 102;
					break;
				}
				case 86: {
					shift = 162;
					break;
				}
				case 87: {
					shift = 143;
					break;
				}
				case 88: {
					shift = 74;
					break;
				}
				case 89: {
					shift = 203;
					break;
				}
				case 90: {
					shift = 179;
					break;
				}
				case 91: {
					shift = 15;
					break;
				}
				case 92: {
					shift = 131;
					break;
				}
				case 93: {
					shift = 10;
					break;
				}
				case 94: {
					shift = 230;
					break;
				}
				case 95: {
					shift = 114;
					break;
				}
				case 96: {
					shift = 95;
					break;
				}
				case 97: {
					shift = 11;
					break;
				}
				case 98: {
					shift = 226;
					break;
				}
				case 99: {
					shift = 86;
					break;
				}
				case 100: {
					shift = 144;
					break;
				}
				case 101: {
					shift = 123;
					break;
				}
				case 102: {
					shift = 228;
					break;
				}
				case 103: {
					shift = 157;
					break;
				}
				case 104: {
					shift = 137;
					break;
				}
				case 105: {
					shift = 107;
					break;
				}
				case 106: {
					shift = 75;
					break;
				}
				case 107: {
					shift = 5;
					break;
				}
				case 108: {
					shift = 88;
					break;
				}
				case 109: {
					shift = 62;
					break;
				}
				case 110: {
					shift = 201;
					break;
				}
				case 111: {
					shift = 194;
					break;
				}
				case 112: {
					shift = 145;
					break;
				}
				case 113: {
					shift = 171;
					break;
				}
				case 114: {
					shift = 153;
					break;
				}
				case 115: {
					shift = 120;
					break;
				}
				case 116: {
					shift = 73;
					break;
				}
				case 117: {
					shift = 93;
					break;
				}
				case 118: {
					shift = 68;
					break;
				}
				case 119: {
					shift = 112;
					break;
				}
				case 120: {
					shift = 154;
					break;
				}
				case 121: {
					shift = 159;
					break;
				}
				case 122: {
					shift = 169;
					break;
				}
				case 123: {
					shift = 224;
					break;
				}
				case 124: {
					shift = 61;
					break;
				}
				case 125: {
					shift = 193;
					break;
				}
				case 126: {
					shift = 60;
					break;
				}
				case 127: {
					shift = 210;
					break;
				}
				case 128: {
					shift = 7;
					break;
				}
				case 129: {
					shift = 13;
					break;
				}
				case 130: {
					shift = 33;
					break;
				}
				case 131: {
					shift = 54;
					break;
				}
				case 132: {
					shift = 172;
					break;
				}
				case 133: {
					shift = 48;
					break;
				}
				case 134: {
					shift = 8;
					break;
				}
				case 135: {
					shift = 97;
					break;
				}
				case 136: {
					shift = 233;
					break;
				}
				case 137: {
					shift = 46;
					break;
				}
				case 138: {
					shift = 196;
					break;
				}
				case 139: {
					shift = 37;
					break;
				}
				case 140: {
					shift = 165;
					break;
				}
				case 141: {
					shift = 161;
					break;
				}
				case 142: {
					shift = 82;
					break;
				}
				case 143: {
					shift = 44;
					break;
				}
				case 144: {
					shift = 186;
					break;
				}
				case 145: {
					shift = 26;
					break;
				}
				case 146: {
					shift = 140;
					break;
				}
				case 147: {
					shift = 246;
					break;
				}
				case 148: {
					shift = 182;
					break;
				}
				case 149: {
					shift = 83;
					break;
				}
				case 150: {
					shift = 115;
					break;
				}
				case 151: {
					shift = 4;
					break;
				}
				case 152: {
					shift = 24;
					break;
				}
				case 153: {
					shift = 133;
					break;
				}
				case 154: {
					shift = 217;
					break;
				}
				case 155: {
					shift = 180;
					break;
				}
				case 156: {
					shift = 214;
					break;
				}
				case 157: {
					shift = 23;
					break;
				}
				case 158: {
					shift = 55;
					break;
				}
				case 159: {
					shift = 77;
					break;
				}
				case 160: {
					shift = 231;
					break;
				}
				case 161: {
					shift = 185;
					break;
				}
				case 162: {
					shift = 241;
					break;
				}
				case 163: {
					shift = 76;
					break;
				}
				case 164: {
					shift = 223;
					break;
				}
				case 165: {
					shift = 106;
					break;
				}
				case 166: {
					shift = 2;
					break;
				}
				case 167: {
					shift = 240;
					break;
				}
				case 168: {
					shift = 119;
					break;
				}
				case 169: {
					shift = 81;
					break;
				}
				case 170: {
					shift = 6;
					break;
				}
				case 171: {
					shift = 242;
					break;
				}
				case 172: {
					shift = 122;
					break;
				}
				case 173: {
					shift = 49;
					break;
				}
				case 174: {
					shift = 16;
					break;
				}
				case 175: {
					shift = 170;
					break;
				}
				case 176: {
					shift = 188;
					break;
				}
				case 177: {
					shift = 245;
					break;
				}
				case 178: {
					shift = 71;
					break;
				}
				case 179: {
					shift = 35;
					break;
				}
				case 180: {
					shift = 175;
					break;
				}
				case 181: {
					shift = 136;
					break;
				}
				case 182: {
					shift = 225;
					break;
				}
				case 183: {
					shift = 173;
					break;
				}
				case 184: {
					shift = 198;
					break;
				}
				case 185: {
					shift = 42;
					break;
				}
				case 186: {
					shift = 168;
					break;
				}
				case 187: {
					shift = 103;
					break;
				}
				case 188: {
					shift = 207;
					break;
				}
				case 189: {
					shift = 229;
					break;
				}
				case 190: {
					shift = 18;
					break;
				}
				case 191: {
					shift = 92;
					break;
				}
				case 192: {
					shift = 84;
					break;
				}
				case 193: {
					shift = 22;
					break;
				}
				case 194: {
					shift = 178;
					break;
				}
				case 195: {
					shift = 232;
					break;
				}
				case 196: {
					shift = 211;
					break;
				}
				case 197: {
					shift = 113;
					break;
				}
				case 198: {
					shift = 47;
					break;
				}
				case 199: {
					shift = 221;
					break;
				}
				case 200: {
					shift = 59;
					break;
				}
				case 201: {
					shift = 156;
					break;
				}
				case 202: {
					shift = 209;
					break;
				}
				case 203: {
					shift = 252;
					break;
				}
				case 204: {
					shift = 36;
					break;
				}
				case 205: {
					shift = 104;
					break;
				}
				case 206: {
					shift = 80;
					break;
				}
				case 207: {
					shift = 94;
					break;
				}
				case 208: {
					shift = 248;
					break;
				}
				case 209: {
					shift = 127;
					break;
				}
				case 210: {
					shift = 118;
					break;
				}
				case 211: {
					shift = 28;
					break;
				}
				case 212: {
					shift = 108;
					break;
				}
				case 213: {
					shift = 27;
					break;
				}
				case 214: {
					shift = 247;
					break;
				}
				case 215: {
					shift = 189;
					break;
				}
				case 216: {
					shift = 117;
					break;
				}
				case 217: {
					shift = 130;
					break;
				}
				case 218: {
					shift = 174;
					break;
				}
				case 219: {
					shift = 243;
					break;
				}
				case 220: {
					shift = 9;
					break;
				}
				case 221: {
					shift = 141;
					break;
				}
				case 222: {
					shift = 187;
					break;
				}
				case 223: {
					shift = 135;
					break;
				}
				case 224: {
					shift = 1;
					break;
				}
				case 225: {
					shift = 139;
					break;
				}
				case 226: {
					shift = 190;
					break;
				}
				case 227: {
					shift = 65;
					break;
				}
				case 228: {
					shift = 147;
					break;
				}
				case 229: {
					shift = 79;
					break;
				}
				case 230: {
					shift = 116;
					break;
				}
				case 231: {
					shift = 151;
					break;
				}
				case 232: {
					shift = 30;
					break;
				}
				case 233: {
					shift = 205;
					break;
				}
				case 234: {
					shift = 200;
					break;
				}
				case 235: {
					shift = 91;
					break;
				}
				case 236: {
					shift = 208;
					break;
				}
				case 237: {
					shift = 134;
					break;
				}
				case 238: {
					shift = 129;
					break;
				}
				case 239: {
					shift = 50;
					break;
				}
				case 240: {
					shift = 58;
					break;
				}
				case 241: {
					shift = 155;
					break;
				}
				case 242: {
					shift = 17;
					break;
				}
				case 243: {
					shift = 87;
					break;
				}
				case 244: {
					shift = 206;
					break;
				}
				case 245: {
					shift = 244;
					break;
				}
				case 246: {
					shift = 181;
					break;
				}
				case 247: {
					shift = 34;
					break;
				}
				case 248: {
					shift = 57;
					break;
				}
				case 249: {
					shift = 213;
					break;
				}
				case 250: {
					shift = 0;
					break;
				}
				case 251: {
					shift = 192;
					break;
				}
				case 252: {
					shift = 234;
					break;
				}
				case 253: {
					shift = 218;
					break;
				}
				case 254: {
					shift = 69;
					break;
				}
				default: {
					shift = 72;
					break;
				}
			}
			int offset = shift;
			int mixed;
			int evenKey = ((mixed = seedBits ^ key) & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int index = 0; index < chars.length; index++) {
				int parity = index % 2;
				int at = index;
				char c = chars[at];
				if (parity == 0) {
					chars[at] = (char) (c ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
				} else {
					chars[at] = (char) (c ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
				}
			}
			decryptedStrings[position] = new String(chars).intern();
		}
		return decryptedStrings[position];
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
